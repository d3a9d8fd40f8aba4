package mobi.lannevel.client.ui;

import android.os.Bundle;
import android.text.TextUtils;

import account.OwnershipType;

import app.auth2.EventObserver;
import app.auth2.ProvisionContext;
import app.auth2.ProvisioningViewModel;
import app.diag.DebugLog;
import app.res.SilentProvisionHandler;
import app.res.SilentProvisionHandlerB;
import app.res.SilentProvisionHandlerC;
import app.res.SilentProvisionHandlerD;

import mobi.lannevel.accountmgr.AccountAuthenticatorBaseActivity;
import mobi.lannevel.accountmgr.newui.AppRestriction;
import mobi.lannevel.client.DCClientApplication;

/**
 * Provisions the account that device management set in the app restrictions, with no screen of
 * its own: with a certificate alias the account uses that KeyChain certificate, else it is
 * provisioned with the one-time password; the activity finishes when provisioning ends. The
 * restriction's hash is recorded under the account name, so the account chooser applies an
 * unchanged restriction only once.
 */
public class SilentProvisionActivity extends AccountAuthenticatorBaseActivity {
    private static final String TAG = "SilentProvisionActivity";

    public static final String EXTRA_APP_RESTRICTION = "appRestriction";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppRestriction restriction = getIntent().getParcelableExtra(EXTRA_APP_RESTRICTION);
        // AppRestriction.fromBundle leaves the one of alias and one-time password not given empty.
        if (restriction == null || TextUtils.isEmpty(restriction.getHost())
                || (TextUtils.isEmpty(restriction.getOtp()) && TextUtils.isEmpty(restriction.getAlias()))) {
            DebugLog.error(TAG, "No usable app restriction to provision");
            finish();
            return;
        }
        DCClientApplication.appState.preferences().edit()
                .putString(restriction.getAccountName(), restriction.toSha1())
                .apply();

        ProvisioningViewModel viewModel = getViewModel();
        viewModel.getLoadingLiveData().observe(this, new EventObserver<>(new SilentProvisionHandler(this)));
        viewModel.getNavigationLiveData().observe(this, new EventObserver<>(new SilentProvisionHandlerB(this)));
        viewModel.getStatusLiveData().observe(this, new EventObserver<>(new SilentProvisionHandlerC(this)));
        viewModel.getKeychainLiveData().observe(this, new EventObserver<>(new SilentProvisionHandlerD(this)));
        String accountName = restriction.getAccountName() != null ? restriction.getAccountName() : "";
        String otp = restriction.getOtp() != null ? restriction.getOtp() : "";
        ProvisionContext context = ProvisionContext.FACTORY.createForLogin(accountName, restriction.getHost(),
                restriction.getPort(), "", "", otp, "", OwnershipType.PERSONAL);
        if (!TextUtils.isEmpty(restriction.getAlias())) {
            viewModel.beginProvisioning(this, restriction.getAlias(), context);
        } else {
            viewModel.fetchAuthToken(this, context);
        }
    }

    /** Goes on once a KeyChain certificate was chosen: the account authenticates with it. */
    public void authenticateWithCertificate() {
        getViewModel().retrieveAuthToken(this, getViewModel().getProvisionContext(), false);
    }
}
