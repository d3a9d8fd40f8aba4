/*
 * Hilt generated component for the activity scope. It has the standard entry points for activity
 * view-model factories and for building fragment and view components. It also implements twelve
 * app interfaces, among them injectors named for the login, onboarding and camera activities, the
 * account chooser and account preferences. So one component object can be used wherever any of
 * those interfaces is expected.
 */
package app.account4;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import account.AccountChangeListener;
import account.LoginActivityInjector;
import account.OnboardingActivityInjector;
import app.accounts.ChooseAccountMembersInjector;
import app.accountlist.ActivityCallback;
import app.launcher.ActivityBinder;
import app.displayconfig.ConfigBinder;
import prefs.AccountPreferencesInjector;
import app.res.SilentProvisionCallback;
import app.res.SpiceCanvasCallback;

import mobi.lannevel.client.camera.CameraActivityInjector;
import mobi.lannevel.client.camera.SearchBarBinding;

public abstract class LegacyComponent implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, AccountChangeListener, LoginActivityInjector, OnboardingActivityInjector, CameraActivityInjector, SearchBarBinding, ActivityBinder, SilentProvisionCallback, SpiceCanvasCallback, ActivityCallback, ChooseAccountMembersInjector, ConfigBinder, AccountPreferencesInjector {
}
