/*
 * Hilt generated component for the fragment scope. It has the entry points for fragment view-model
 * factories and for building view-with-fragment components. It also implements fourteen app
 * interfaces: twelve from the onboarding package, the biometric request dialog injector and the
 * preferences injector. So a single component object can be used wherever any of those interfaces
 * is expected.
 */
package app.account4;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import dialogs.BiometricRequestDialogInjector;
import app.onboarding.AccountNameFragmentListener;
import app.onboarding.AsyncCredentialsFragmentListener;
import app.onboarding.AuthPasswordFragmentListener;
import app.onboarding.AuthenticationFragmentListener;
import app.onboarding.BiometricFragmentInjector;
import app.onboarding.NavigationCallback;
import app.onboarding.OnboardingFragmentListener;
import app.onboarding.OnboardingInjector;
import app.onboarding.PendingCredentialsFragmentListener;
import app.onboarding.QrCodeScanFragmentInjector;
import app.onboarding.CredentialsFragmentListener;
import app.onboarding.YubiKeySignFragmentListener;
import prefs.PreferencesInjector;

public abstract class SessionComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, AccountNameFragmentListener, AsyncCredentialsFragmentListener, AuthPasswordFragmentListener, AuthenticationFragmentListener, BiometricFragmentInjector, CredentialsFragmentListener, NavigationCallback, OnboardingFragmentListener, PendingCredentialsFragmentListener, QrCodeScanFragmentInjector, OnboardingInjector, YubiKeySignFragmentListener, BiometricRequestDialogInjector, PreferencesInjector {
}
