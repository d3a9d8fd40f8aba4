package mobi.lannevel.client.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.diag.DebugLog;

import mobi.lannevel.accountmgr.AccountAuthenticatorBaseActivity;
import mobi.lannevel.accountmgr.newui.AppRestriction;
import mobi.lannevel.client.DCClientApplication;

/**
 * Provisions the account that device management set in the app restrictions, with no screen of
 * its own: the restriction becomes a provisioning link that is run silently, and the activity
 * finishes when provisioning ends. The restriction's hash is recorded under the account name, so
 * the account chooser applies an unchanged restriction only once.
 */
public class SilentProvisionActivity extends AccountAuthenticatorBaseActivity {
    private static final String TAG = "SilentProvisionActivity";

    public static final String EXTRA_APP_RESTRICTION = "appRestriction";

    /** The host name that marks a provisioning link (AccountAuthenticatorBaseActivity.handleDeepLink). */
    private static final String PROVISIONING_HOST = "provisioning.vendor.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppRestriction restriction = getIntent().getParcelableExtra(EXTRA_APP_RESTRICTION);
        if (restriction == null || restriction.getHost() == null || restriction.getOtp() == null) {
            DebugLog.error(TAG, "No usable app restriction to provision");
            finish();
            return;
        }
        DCClientApplication.appState.preferences().edit()
                .putString(restriction.getAccountName(), restriction.toSha1())
                .apply();

        Uri.Builder link = new Uri.Builder()
                .scheme("https")
                .authority(PROVISIONING_HOST)
                .appendQueryParameter("server", restriction.getHost())
                .appendQueryParameter("port", String.valueOf(restriction.getPort()))
                .appendQueryParameter("otp", restriction.getOtp());
        if (restriction.getAccountName() != null) {
            link.appendQueryParameter("account", restriction.getAccountName());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, link.build());
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        handleDeepLink(intent, true);
    }
}
