package policy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.diag.DebugLog;

/**
 * The client policies the management server sets for an account. The policy document is JSON:
 * <pre>
 * { "version": { "major": 1, "minor": 0 },
 *   "system":   { "&lt;key&gt;": { "title": ..., "value": ..., "description": ..., "platforms": [...] }, ... },
 *   "settings": { "&lt;key&gt;": { "title": ..., "value": ..., "type": ..., "visible": true,
 *                                "modifiable": false, "description": ..., "platforms": [...] }, ... },
 *   "enforced": true, "restriction-level": 0, "checksums": "..." }
 * </pre>
 * System policies are set by the server alone; settings are user preferences whose default,
 * visibility and editability the server sets. A key the document lacks takes its built-in
 * default. The document text is what an account keeps in its "DEVICE_POLICY" user data.
 * Parsed policies are cached by account name.
 */
public final class ClientPolicies {
    private static final String TAG = "ClientPolicies";

    /** Built-in defaults of the system policies. */
    private static final Map<String, Object> SYSTEM_DEFAULTS = new HashMap<>();
    /** Built-in defaults of the settings: value, visible, modifiable. */
    private static final Map<String, Object[]> SETTING_DEFAULTS = new HashMap<>();

    static {
        SYSTEM_DEFAULTS.put("camera-enable", true);
        SYSTEM_DEFAULTS.put("cert-expired-alert-days", 7);
        SYSTEM_DEFAULTS.put("cert-expired-warning-days", 21);
        SYSTEM_DEFAULTS.put("client-launcher-border-color", -1L);
        SYSTEM_DEFAULTS.put("connect-restart-enable", true);
        SYSTEM_DEFAULTS.put("display-certificate", false);
        SYSTEM_DEFAULTS.put("display-server-port", false);
        SYSTEM_DEFAULTS.put("inactivity-timeout", 0);
        SYSTEM_DEFAULTS.put("inactivity-warning-enable", false);
        SYSTEM_DEFAULTS.put("notification-interval", 0);
        SYSTEM_DEFAULTS.put("notifications-API-version", "v1");
        SYSTEM_DEFAULTS.put("override-screenshots-policy-on-dex", false);
        SYSTEM_DEFAULTS.put("push-notifications-enable", false);
        SYSTEM_DEFAULTS.put("screenshots-enable", false);
        SYSTEM_DEFAULTS.put("offline-enable", false);
        SYSTEM_DEFAULTS.put("background-location-allowed", false);

        SETTING_DEFAULTS.put("allow-phone-dialer-bypass", new Object[]{true, true, true});
        SETTING_DEFAULTS.put("client-launcher-enable", new Object[]{true, true, false});
        SETTING_DEFAULTS.put("connectionDataPreferCellular", new Object[]{false, false, false});
        SETTING_DEFAULTS.put("disconnect-policy", new Object[]{"0", true, true});
        SETTING_DEFAULTS.put("keepalive-enable", new Object[]{false, false, false});
        SETTING_DEFAULTS.put("logging-level", new Object[]{"debug", false, false});
        SETTING_DEFAULTS.put("notification-enable", new Object[]{true, true, true});
        SETTING_DEFAULTS.put("remember-password", new Object[]{true, true, false});
        SETTING_DEFAULTS.put("use-local-soft-keyboard", new Object[]{true, true, true});
    }

    private static final Map<String, ClientPolicies> byAccount = new HashMap<>();

    private final String json;
    private final JSONObject system;
    private final JSONObject settings;
    private final String policyVersion;
    private final String serverChecksums;
    private final boolean enforced;
    private final int restrictionLevel;

    private ClientPolicies(String json, JSONObject document) {
        this.json = json;
        JSONObject system = document.optJSONObject("system");
        this.system = system != null ? system : new JSONObject();
        JSONObject settings = document.optJSONObject("settings");
        this.settings = settings != null ? settings : new JSONObject();
        JSONObject version = document.optJSONObject("version");
        this.policyVersion = version == null ? null : version.optInt("major") + "." + version.optInt("minor");
        Object checksums = document.opt("checksums");
        this.serverChecksums = checksums == null ? null : checksums.toString();
        this.enforced = document.optBoolean("enforced", true);
        this.restrictionLevel = document.optInt("restriction-level", 0);
    }

    /**
     * Parses a policy document and caches it for the account. Returns null when the text is not a
     * policy document.
     */
    public static ClientPolicies parse(String accountName, String json) {
        if (json == null) {
            return null;
        }
        ClientPolicies policies;
        try {
            policies = new ClientPolicies(json, new JSONObject(json));
        } catch (JSONException e) {
            DebugLog.warn(TAG, "Policy for %s is not valid JSON: %s", accountName, e.getMessage());
            return null;
        }
        if (accountName != null) {
            synchronized (byAccount) {
                byAccount.put(accountName, policies);
            }
        }
        return policies;
    }

    /**
     * Parses the body of the client policies request: the policy document itself, or an object
     * holding it (as an object or as text) under "clientPolicies".
     */
    public static ClientPolicies parseResponse(String accountName, String body) {
        try {
            JSONObject response = new JSONObject(body);
            Object wrapped = response.opt("clientPolicies");
            if (wrapped instanceof JSONObject) {
                return parse(accountName, wrapped.toString());
            } else if (wrapped instanceof String) {
                return parse(accountName, (String) wrapped);
            }
            return parse(accountName, body);
        } catch (JSONException e) {
            DebugLog.warn(TAG, "Client policies response is not valid JSON: %s", e.getMessage());
            return null;
        }
    }

    /**
     * Parses the policy document an authentication response carries as text.
     */
    public static ClientPolicies parseEmbedded(String accountName, String json) {
        return parse(accountName, json);
    }

    /** The policies last parsed for the account, or null. */
    public static ClientPolicies getForAccount(String accountName) {
        synchronized (byAccount) {
            return byAccount.get(accountName);
        }
    }

    /** Same as getForAccount. */
    public static ClientPolicies forAccount(String accountName) {
        return getForAccount(accountName);
    }

    public static void removePolicy(String accountName) {
        synchronized (byAccount) {
            byAccount.remove(accountName);
        }
    }

    /** The policy document text, as kept in the account's "DEVICE_POLICY" user data. */
    public String getJSON() {
        return json;
    }

    /** Same as getJSON. */
    public String getPolicyJson() {
        return json;
    }

    /** The policy document text; the authenticator hands it on as the account's device policy. */
    public String getSubject() {
        return json;
    }

    /** "major.minor", or null when the document has no version. */
    public String getPolicyVersion() {
        return policyVersion;
    }

    public String getServerChecksums() {
        return serverChecksums;
    }

    public boolean isEnforced() {
        return enforced;
    }

    public int getRestrictionLevel() {
        return restrictionLevel;
    }

    /**
     * The policy under key, system policy or setting, or null when the key is neither. System
     * policies are neither visible nor editable.
     */
    public Policy<?> getPolicy(String key) {
        if (key == null) {
            return null;
        }
        if (SYSTEM_DEFAULTS.containsKey(key) || system.has(key)) {
            return new Policy<Object>(key, valueOf(system.optJSONObject(key), key), SYSTEM_DEFAULTS.get(key), false, false);
        }
        if (SETTING_DEFAULTS.containsKey(key) || settings.has(key)) {
            Object[] defaults = SETTING_DEFAULTS.get(key);
            JSONObject entry = settings.optJSONObject(key);
            boolean defaultVisible = defaults == null || (Boolean) defaults[1];
            boolean defaultEditable = defaults == null || (Boolean) defaults[2];
            boolean visible = entry == null ? defaultVisible : entry.optBoolean("visible", defaultVisible);
            boolean editable = entry == null ? defaultEditable : entry.optBoolean("modifiable", defaultEditable);
            return new Policy<Object>(key, valueOf(entry, key), defaults == null ? null : defaults[0], visible, editable,
                    allowedValuesOf(entry));
        }
        return null;
    }

    /** Like getPolicy, but a key that is no policy is an error. */
    public Policy<?> requirePolicy(String key) {
        Policy<?> policy = getPolicy(key);
        if (policy == null) {
            throw new IllegalArgumentException("No client policy named " + key);
        }
        return policy;
    }

    /** The "allowed-values" list of a setting (e.g. the disconnect delays offered), or null. */
    private static java.util.List<String> allowedValuesOf(JSONObject entry) {
        org.json.JSONArray values = entry == null ? null : entry.optJSONArray("allowed-values");
        if (values == null) {
            return null;
        }
        java.util.List<String> list = new java.util.ArrayList<>();
        for (int i = 0; i < values.length(); i++) {
            list.add(values.optString(i));
        }
        return list;
    }

    private static Object valueOf(JSONObject entry, String key) {
        if (entry == null || entry.isNull("value")) {
            return null;
        }
        Object value = entry.opt("value");
        // The disconnect policy is read as text ("0", "1", "delayed1", ...) whatever the server sent.
        if ("disconnect-policy".equals(key)) {
            return value.toString();
        }
        return value;
    }

    private Object effective(String key) {
        Policy<?> policy = getPolicy(key);
        return policy == null ? null : policy.effectiveValue();
    }

    private boolean effectiveBoolean(String key) {
        Object value = effective(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    private int effectiveInt(String key) {
        Object value = effective(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Minutes of inactivity before the session ends; 0 turns the timeout off. */
    public int getInactivityTimeout() {
        return effectiveInt("inactivity-timeout");
    }

    public boolean isInactivityWarningEnabled() {
        return effectiveBoolean("inactivity-warning-enable");
    }

    public Boolean getBackgroundLocationPolicy() {
        return effectiveBoolean("background-location-allowed");
    }

    /** "v1" or "v2": which notifications API the management server offers. */
    public String getApiVersion() {
        return String.valueOf(effective("notifications-API-version"));
    }

    /** True when the session must end as soon as the app goes to the background. */
    public boolean isDisconnectRequired() {
        Object value = effective("disconnect-policy");
        return "0".equals(value) || "immediately".equals(value);
    }

    public Boolean getRememberPassword() {
        return effectiveBoolean("remember-password");
    }

    /**
     * Seconds between notification polls that the server set, or null when it set none.
     */
    public Integer clientVersion() {
        JSONObject entry = system.optJSONObject("notification-interval");
        if (entry == null || entry.isNull("value")) {
            return null;
        }
        return effectiveInt("notification-interval");
    }

    /** True when the server pushes notifications instead of waiting to be polled. */
    public boolean supportsSync() {
        return effectiveBoolean("push-notifications-enable");
    }

    @Override
    public String toString() {
        return "ClientPolicies(version=" + policyVersion + ", enforced=" + enforced
                + ", restrictionLevel=" + restrictionLevel + ")";
    }
}
