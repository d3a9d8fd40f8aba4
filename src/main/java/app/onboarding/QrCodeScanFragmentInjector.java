/*
 * Declares one call that supplies dependencies to a QrCodeScanFragment.
 */
package app.onboarding;

import mobi.lannevel.accountmgr.newui.onboarding.QrCodeScanFragment;

public interface QrCodeScanFragmentInjector {
    void inject(QrCodeScanFragment f);
}
