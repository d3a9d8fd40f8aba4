/*
 * Declares one call that supplies dependencies to a BiometricFragment.
 */
package app.onboarding;

import mobi.lannevel.accountmgr.newui.onboarding.BiometricFragment;

public interface BiometricFragmentInjector {
    void inject(BiometricFragment f);
}
