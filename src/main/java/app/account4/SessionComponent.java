package app.account4;

import app.fragments.FragmentEntryPoint;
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

/**
 * Gathers the onboarding, authentication and fragment listener and injector interfaces into one
 * abstract type. It declares no members, so a concrete subclass must implement every interface
 * listed.
 */
public abstract class SessionComponent implements E9.c_2, I9.a_2.b_2, J9.j_2.c_2, L9.a_2, AccountNameFragmentListener, AsyncCredentialsFragmentListener, AuthPasswordFragmentListener, AuthenticationFragmentListener, BiometricFragmentInjector, CredentialsFragmentListener, NavigationCallback, OnboardingFragmentListener, PendingCredentialsFragmentListener, QrCodeScanFragmentInjector, OnboardingInjector, YubiKeySignFragmentListener, FragmentEntryPoint, PreferencesInjector {
}
