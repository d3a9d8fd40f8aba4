/*
 * Declares one call that supplies dependencies to a QrOnboardingFragment.
 */
package app.onboarding;

import mobi.lannevel.accountmgr.newui.onboarding.QrOnboardingFragment;

public interface OnboardingInjector {
    void inject(QrOnboardingFragment f);
}
