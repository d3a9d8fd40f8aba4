package mobi.lannevel.accountmgr.newui.onboarding;

import app.res.R;

/**
 * Ids of the navigation actions of the account set-up graphs (res/navigation), as the
 * *Directions classes of this package name them.
 */
public final class ActionIds {
    public static final int entryToQrCodeScanAction = R.id.action_entryFragment_to_qrCodeScanFragment;
    public static final int entryToAuthenticationAction = R.id.action_entryFragment_to_authenticationFragment;
    public static final int actionQrCodeScanFragmentToAuthenticationFragment = R.id.action_qrCodeScanFragment_to_authenticationFragment;
    public static final int actionQrCodeScanFragmentDefault = R.id.action_qrCodeScanFragment_default;
    public static final int actionOidcFragmentToProvisionFailedFragment = R.id.action_oidcFragment_to_provisionFailedFragment;
    public static final int actionPendingCredentialsFragmentToAuthenticationFragment = R.id.action_pendingCredentialsFragment_to_authenticationFragment;
    public static final int actionConnectFailedFragmentToAuthenticationFragment = R.id.action_connectFailedFragment_to_authenticationFragment;
    public static final int actionReKeyFragmentToAuthenticationFragment = R.id.action_reKeyFragment_to_authenticationFragment;

    private ActionIds() {
    }
}
