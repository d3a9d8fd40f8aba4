/*
 * Single-method contract that takes an OnboardingActivity to inject.
 */
package account;

import mobi.lannevel.accountmgr.OnboardingActivity;

public interface OnboardingActivityInjector {
    void inject(OnboardingActivity onboardingActivity);
}
