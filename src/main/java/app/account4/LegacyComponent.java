package app.account4;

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

/**
 * Abstract type that gathers many injector and callback interfaces into one; it declares no
 * members, so a concrete subclass supplies every method.
 */
public abstract class LegacyComponent implements E9.a_2, I9.a_2.a_3, J9.g_2.a_2, J9.j_2.b_2, L9.a_2, AccountChangeListener, LoginActivityInjector, OnboardingActivityInjector, CameraActivityInjector, SearchBarBinding, ActivityBinder, SilentProvisionCallback, SpiceCanvasCallback, ActivityCallback, ChooseAccountMembersInjector, ConfigBinder, AccountPreferencesInjector {
}
