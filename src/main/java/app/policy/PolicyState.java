package app.policy;

import android.accounts.Account;
import android.content.SharedPreferences;

import app.diag.DebugLog;
import mobi.lannevel.client.DCClientApplication;
import policy.ClientPolicies;
import policy.Policy;

/**
 * Carries an account's client policies into the account's preferences, where the session reads
 * them. The system policies the session reads are always written. A setting is written when the
 * server does not let the user change it, or when the user has not set it yet.
 */
public final class PolicyState {
    private static final String TAG = "PolicyState";

    /** System policies the session reads from the account preferences. */
    private static final String[] SYSTEM_KEYS = {
            "screenshots-enable",
            "override-screenshots-policy-on-dex",
            "client-launcher-border-color",
            "notification-interval",
    };

    /** Settings the session reads from the account preferences. */
    private static final String[] SETTING_KEYS = {
            "allow-phone-dialer-bypass",
            "client-launcher-enable",
            "connectionDataPreferCellular",
            "disconnect-policy",
            "keepalive-enable",
            "logging-level",
            "remember-password",
            "use-local-soft-keyboard",
    };

    public void apply(Account account, ClientPolicies policies) {
        if (account == null || policies == null) {
            DebugLog.warn(TAG, "No account or no policies to apply");
            return;
        }
        SharedPreferences prefs = DCClientApplication.getAccountPreferences(account.name);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : SYSTEM_KEYS) {
            Policy<?> policy = policies.getPolicy(key);
            if (policy != null) {
                put(editor, key, policy.effectiveValue());
            }
        }
        for (String key : SETTING_KEYS) {
            Policy<?> policy = policies.getPolicy(key);
            if (policy != null && (!policy.isEditable() || !prefs.contains(key))) {
                put(editor, key, policy.effectiveValue());
            }
        }
        editor.apply();
        DebugLog.debug(TAG, "Applied policy version %s to account %s", policies.getPolicyVersion(), account.name);
    }

    private static void put(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("client-launcher-border-color".equals(key) && value instanceof Number) {
            // read back with getInt; an ARGB colour fits an int
            editor.putInt(key, ((Number) value).intValue());
        } else if (value != null) {
            // list preferences ("notification-interval", "disconnect-policy", "logging-level")
            // keep their values as text
            editor.putString(key, value.toString());
        }
    }
}
