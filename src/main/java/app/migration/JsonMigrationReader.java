/*
 * Decodes a migration report from JSON into a MigrationReport and works on its list of AuthToken
 * entries. validate gathers every schema, platform, field and value issue into one result. Any
 * throwable raised while decoding is turned into a single-issue Invalid. parseAccounts decodes
 * without checks and turns each entry into an AccountSettingsSummary. Each entry's fields are
 * flattened into a key-to-value map. Every setting is then looked up under several alternative key
 * spellings, covering iOS-style and Android-style names, and the first present key wins, with a
 * fixed default otherwise. The one json instance is shared by both paths.
 */
package app.migration;

import Ib.t_2;

import Nd.a_2;

import Ob.m_2;

import Sd.b_2;
import Sd.e_2;
import Sd.w_2;

import id.q_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rb.C_2;
import rb.N_2;
import rb.x_2;
import rb.y_2;

import sb.U_2;
import sb.v_2;

public final class JsonMigrationReader implements MigrationReader {
    /**
     * Built once per reader and reused by parseAccounts and validate; configureJson sets up its
     * builder.
     */
    private final b_2 json = w_2.b(null, builder -> configureJson((e_2) builder), 1, null);

    /**
     * Builder callback for the json field: it calls e(true) and f(true) on the builder and returns
     * N_2.a as the lambda's result.
     */
    private static final N_2 configureJson(e_2 jsonBuilder) {
        t_2.i(jsonBuilder, "$this$Json");
        jsonBuilder.e(true);
        jsonBuilder.f(true);
        return N_2.a;
    }

    // Uses the first listed key that exists as a non-Data field.
    private static final boolean readBoolean(AuthToken authToken, Map map, String... keys) {
        // Once a key qualifies, its value decides the result. A missing map entry or a null from
        // q_2.p1 returns false without trying the later keys.
        boolean value = false;
        for (String key : keys) {
            MigrationField field = null;
            for (MigrationField candidate : (Iterable<MigrationField>) authToken.getFields()) {
                if (t_2.d(candidate.getKey(), key)) {
                    field = candidate;
                    break;
                }
            }
            // A key whose field is typed "Data" is skipped like an absent one, so the loop moves
            // on to the next spelling.
            if (field != null && !t_2.d(field.getType(), "Data")) {
                String raw = (String) map.get(key);
                if (raw != null) {
                    Boolean parsed = q_2.p1(raw);
                    if (parsed != null) {
                        value = parsed;
                    }
                }
                return value;
            }
        }
        return false;
    }

    // Uses the first listed key that exists as a non-Data field.
    private static final int readInt(AuthToken authToken, Map map, String[] keys, int defaultValue) {
        // Keys are tried in the order given, and the field search for each key stops at the first
        // field with that key.
        for (String key : keys) {
            MigrationField field = null;
            for (MigrationField candidate : (Iterable<MigrationField>) authToken.getFields()) {
                if (t_2.d(candidate.getKey(), key)) {
                    field = candidate;
                    break;
                }
            }
            if (field != null && !t_2.d(field.getType(), "Data")) {
                // Example with keys {serverPort, port, server_port} and default 443: an Android
                // entry with no serverPort field but a port field of type Int stops at "port". Its
                // value's q_2.q result becomes the port, or 443 if that result is null.
                int value = defaultValue;
                String raw = (String) map.get(key);
                if (raw != null) {
                    Integer parsed = q_2.q(raw);
                    if (parsed != null) {
                        value = parsed;
                    }
                }
                return value;
            }
        }
        return defaultValue;
    }

    /**
     * Gives the keys validate demands for each platform name. The name is lower-cased with
     * Locale.ROOT, so the match does not depend on the device's locale.
     */
    private final List requiredFields(String platform) {
        String lowerCase = platform.toLowerCase(Locale.ROOT);
        t_2.h(lowerCase, "toLowerCase(...)");
        if (t_2.d(lowerCase, "ios")) {
            return v_2.q(new String[]{"serverAddress", "serverPort"});
        }
        if (t_2.d(lowerCase, "android")) {
            return v_2.q(new String[]{"serverhost", "port"});
        }
        // Any platform other than android, including unknown ones, is held to the iOS key names.
        return v_2.q(new String[]{"serverAddress", "serverPort"});
    }

    @Override
    public List parseAccounts(String migrationReportJson) {
        t_2.i(migrationReportJson, "migrationReportJson");
        b_2 jsonFormat = this.json;
        jsonFormat.e();
        // Nothing here catches a decode failure or checks the content, unlike validate; any
        // throwable from jsonFormat.b reaches the caller.
        Iterable accounts = (Iterable) ((MigrationReport) jsonFormat.b((a_2) MigrationReport.Companion.serializer(), migrationReportJson)).getAccounts();
        // The output has one summary per account, in report order, and is empty when the report
        // lists no accounts.
        ArrayList accountSettings = new ArrayList(v_2.y(accounts, 10));
        for (AuthToken account : (Iterable<AuthToken>) accounts) {
            accountSettings.add(toAccountSettings(account));
        }
        return accountSettings;
    }

    @Override
    public ValidationResult validate(String migrationReportJson) {
        Object result;
        t_2.i(migrationReportJson, "migrationReportJson");
        // All checks run and append to issues instead of stopping at the first problem, so one
        // call reports everything found.
        try {
            b_2 jsonFormat = this.json;
            jsonFormat.e();
            MigrationReport report = (MigrationReport) jsonFormat.b((a_2) MigrationReport.Companion.serializer(), migrationReportJson);
            ArrayList issues = new ArrayList();
            // The schema version must equal "1.0" exactly.
            if (!t_2.d(report.getSchemaVersion(), "1.0")) {
                issues.add("Unsupported schema version: " + report.getSchemaVersion());
            }
            // This platform test is case-sensitive, unlike requiredFields. For example, "IOS" is
            // reported as unsupported here, yet its accounts are still checked for the iOS keys.
            if (!v_2.q(new String[]{"ios", "android"}).contains(report.getPlatform())) {
                issues.add("Unsupported platform: " + report.getPlatform() + ". Expected 'ios' or 'android'");
            }
            int index = 0;
            for (Object next : (Iterable) report.getAccounts()) {
                int nextIndex = index + 1;
                if (index < 0) {
                    v_2.x();
                }
                AuthToken authToken = (AuthToken) next;
                // This message uses the zero-based position (the first account is "Account 0")
                // because the id itself is what fails the q_2.p0 test. The other messages name the
                // account by its id.
                if (q_2.p0(authToken.getAccountId())) {
                    issues.add("Account " + index + " has empty accountId");
                }
                // Each required key missing from the account's field keys adds its own issue, so
                // an entry with neither key gets two.
                for (String requiredField : (List<String>) requiredFields(report.getPlatform())) {
                    Iterable<MigrationField> fields = (Iterable<MigrationField>) authToken.getFields();
                    ArrayList fieldKeys = new ArrayList(v_2.y(fields, 10));
                    for (MigrationField field : fields) {
                        fieldKeys.add(field.getKey());
                    }
                    if (!fieldKeys.contains(requiredField)) {
                        issues.add("Account " + authToken.getAccountId() + " missing required field: " + requiredField);
                    }
                }
                // Every field whose type is outside the five listed names adds one issue naming
                // both the type and the key.
                for (MigrationField field : (List<MigrationField>) authToken.getFields()) {
                    if (!v_2.q(new String[]{"String", "Int", "Bool", "Data", "Array"}).contains(field.getType())) {
                        issues.add("Account " + authToken.getAccountId() + " has invalid type '" + field.getType() + "' for field '" + field.getKey() + "'. Valid types are: String, Int, Bool, Data, Array");
                    }
                }
                Iterable<MigrationField> fields = (Iterable<MigrationField>) authToken.getFields();
                // A put on a key that is already present replaces the earlier entry, so the map
                // holds one value per key.
                LinkedHashMap values = new LinkedHashMap(m_2.e(U_2.e(v_2.y(fields, 10)), 16));
                for (MigrationField field : fields) {
                    rb.v_2 pair = C_2.a(field.getKey(), field.getValue());
                    values.put(pair.c(), pair.d());
                }
                // Only serverAddress and then serverhost are consulted here, whatever the
                // platform; toAccountSettings also accepts server_address. An Android entry
                // lacking serverhost gets both a missing-field issue and this empty-address issue.
                String serverAddress = (String) values.get("serverAddress");
                if (serverAddress == null) {
                    serverAddress = (String) values.get("serverhost");
                }
                if (serverAddress == null || q_2.p0(serverAddress)) {
                    issues.add("Account " + authToken.getAccountId() + " has empty server address field");
                }
                String serverPort = (String) values.get("serverPort");
                if (serverPort == null) {
                    serverPort = (String) values.get("port");
                }
                // A port that is absent passes this check, since the required-field check handles
                // that case. Only a present value for which q_2.q gives null is reported.
                if (!(serverPort == null || q_2.q(serverPort) != null)) {
                    issues.add("Account " + authToken.getAccountId() + " has invalid server port: " + serverPort);
                }
                index = nextIndex;
            }
            // An empty issue list yields the shared Valid.INSTANCE; otherwise Invalid holds the
            // messages in the order they were added.
            result = x_2.b(issues.isEmpty() ? ValidationResult.Valid.INSTANCE : new ValidationResult.Invalid((List) issues));
        } catch (Throwable th) {
            x_2.a_2 resultCompanion = x_2.d;
            result = x_2.b(y_2.a(th));
        }
        // When x_2.e yields a throwable, the returned Invalid holds a single issue made of the
        // prefix and the throwable's message. Otherwise the stored result is cast back to
        // ValidationResult.
        Throwable failure = x_2.e(result);
        if (failure != null) {
            return new ValidationResult.Invalid(v_2.e("Failed to parse migration data: " + failure.getMessage()));
        }
        return (ValidationResult) result;
    }

    /**
     * Builds one summary with no validation, so absent keys fall back to defaults: "" for strings,
     * 443 for the port, 0 for other numbers and false for flags.
     */
    public AccountSettingsSummary toAccountSettings(AuthToken authToken) {
        t_2.i(authToken, "migrationAccountData");
        Iterable<MigrationField> fields = (Iterable<MigrationField>) authToken.getFields();
        // The string lookups below read the map directly and ignore the field type, unlike
        // readBoolean and readInt, which skip Data fields. A key whose value is null counts as
        // absent and falls through to the next spelling.
        LinkedHashMap values = new LinkedHashMap(m_2.e(U_2.e(v_2.y(fields, 10)), 16));
        for (MigrationField field : fields) {
            rb.v_2 pair = C_2.a(field.getKey(), field.getValue());
            values.put(pair.c(), pair.d());
        }
        String accountId = authToken.getAccountId();
        // Order: accountName, user-name, account_name, then "".
        String accountName = (String) values.get("accountName");
        if (accountName == null) {
            accountName = (String) values.get("user-name");
            if (accountName == null) {
                accountName = (String) values.get("account_name");
                if (accountName == null) {
                    accountName = "";
                }
            }
        }
        String displayName = (String) values.get("displayName");
        if (displayName == null) {
            displayName = (String) values.get("display_name_key");
            if (displayName == null) {
                displayName = (String) values.get("display_name");
                if (displayName == null) {
                    displayName = "";
                }
            }
        }
        // "user-name" comes first here and second for accountName. An entry holding only user-name
        // "u" therefore gets "u" as both the account name and the email address.
        String emailAddress = (String) values.get("user-name");
        if (emailAddress == null) {
            emailAddress = (String) values.get("email");
            if (emailAddress == null) {
                emailAddress = (String) values.get("email_address");
                if (emailAddress == null) {
                    emailAddress = (String) values.get("accountName");
                    if (emailAddress == null) {
                        emailAddress = "";
                    }
                }
            }
        }
        String serverAddress = (String) values.get("serverAddress");
        if (serverAddress == null) {
            serverAddress = (String) values.get("serverhost");
            if (serverAddress == null) {
                serverAddress = (String) values.get("server_address");
                if (serverAddress == null) {
                    serverAddress = "";
                }
            }
        }
        // Order: serverPort, port, server_port, then 443.
        int serverPort = readInt(authToken, values, new String[]{"serverPort", "port", "server_port"}, 443);
        // Order: clientCert, cert_alias, accountID, accountId, then the token's own account id, so
        // a token with an id never leaves this empty.
        String certAlias = (String) values.get("clientCert");
        if (certAlias == null) {
            certAlias = (String) values.get("cert_alias");
            if (certAlias == null) {
                certAlias = (String) values.get("accountID");
                if (certAlias == null) {
                    certAlias = (String) values.get("accountId");
                    if (certAlias == null) {
                        certAlias = authToken.getAccountId();
                    }
                }
            }
        }
        // Each flag takes the first non-Data key from its list and is false when none qualifies or
        // the chosen value does not parse.
        boolean notificationsEnabled = readBoolean(authToken, values, "notificationsEnabled", "notification-enable", "notifications_enabled");
        boolean localKeyboardEnabled = readBoolean(authToken, values, "shouldUseLocalSoftKeyboard", "use-local-soft-keyboard", "should_use_local_soft_keyboard", "local_keyboard_enabled");
        boolean clientLauncherEnabled = readBoolean(authToken, values, "shouldUseLocalLauncher", "client-launcher-enable", "should_use_local_launcher", "client_launcher_enabled");
        int disconnectPolicy = readInt(authToken, values, new String[]{"disconnectPolicy", "disconnect-policy", "disconnect_policy"}, 0);
        boolean sharedDevice = readBoolean(authToken, values, "isSharedDeviceAccount", "is_shared_device_account", "shared_device");
        boolean pushNotificationsEnabled = readBoolean(authToken, values, "pushNotificationsEnabled", "push-notifications-enable", "push_notifications_enabled");
        int certAlertInDays = readInt(authToken, values, new String[]{"certAlertInDays", "cert-alert-in-days", "cert_alert_in_days", "cert-expired-alert-days"}, 0);
        int certWarningInDays = readInt(authToken, values, new String[]{"certWarningInDays", "cert-warning-in-days", "cert_warning_in_days", "cert-expired-warning-days"}, 0);
        // The two spellings listed are tried in order, then "".
        String clientCertPersistenceReference = (String) values.get("clientCertificatePersistentReference");
        if (clientCertPersistenceReference == null) {
            clientCertPersistenceReference = (String) values.get("clientCertificatPersistentReference");
            if (clientCertPersistenceReference == null) {
                clientCertPersistenceReference = "";
            }
        }
        // Arguments follow the constructor's parameter order, which differs from the field
        // declaration order in AccountSettingsSummary.
        return new AccountSettingsSummary(accountId, accountName, displayName, emailAddress, serverAddress, serverPort, certAlias, notificationsEnabled, localKeyboardEnabled, clientLauncherEnabled, disconnectPolicy, sharedDevice, pushNotificationsEnabled, certAlertInDays, certWarningInDays, clientCertPersistenceReference);
    }
}
