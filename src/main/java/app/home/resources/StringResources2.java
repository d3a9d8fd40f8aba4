/*
 * Provides a fixed set of string resource entries, one per UI text key. Each entry is built by a
 * private create method and handed out through a public getter. Every create method builds a P_2
 * from three things: a key, the same key prefixed with "string:", and a c0_2.c call wrapping one
 * G_2. That G_2 names a single shared .cvr path plus a pair of numbers specific to that entry.
 * Each private static field stores what p_2.a returns for a lambda that calls the matching create
 * method. Each getter passes its StringScope to t_2.i and then casts that field's getValue() to
 * P_2. A few alias methods at the end forward to getters under other names.
 */
package app.home.resources;

import Ib.t_2;

import cj.G_2;
import cj.P_2;

import rb.o_2;
import rb.p_2;

import sb.c0_2;

/**
 * Declared abstract and holding only static members, so no instance is ever needed. Callers go
 * through the static getters, which take a StringScope argument instead of an object of this
 * class.
 */
public abstract class StringResources2 {
   /**
    * Each field below is assigned once during class initialization by handing p_2.a a lambda. The
    * lambda calls its create method only when the lambda itself is run, so the initializer does
    * not build the P_2 directly. The fields are private, so outside code reaches an entry only
    * through a public method that reads it. A new entry needs three parts kept in step: a field
    * here, a create method and a getter.
    */
   private static final o_2 about$delegate = p_2.a(() -> StringResources2.createAbout());
   /**
    * Reads createAccountList, whose key is account_list. The field name is the key written in
    * camel case, a mapping most fields here follow.
    */
   private static final o_2 accountList$delegate = p_2.a(() -> StringResources2.createAccountList());
   private static final o_2 accountListDesc$delegate = p_2.a(() -> StringResources2.createAccountListDesc());
   private static final o_2 accountName$delegate = p_2.a(() -> StringResources2.createAccountName());
   private static final o_2 accountNameDesc$delegate = p_2.a(() -> StringResources2.createAccountNameDesc());
   private static final o_2 accountRememberPassword$delegate = p_2.a(() -> StringResources2.createAccountRememberPassword());
   private static final o_2 accountRememberPasswordDesc$delegate = p_2.a(() -> StringResources2.createAccountRememberPasswordDesc());
   private static final o_2 accountSettings$delegate = p_2.a(() -> StringResources2.createAccountSettings());
   private static final o_2 addAccount$delegate = p_2.a(() -> StringResources2.createAddAccount());
   private static final o_2 advanced$delegate = p_2.a(() -> StringResources2.createAdvanced());
   private static final o_2 alwaysStayConnected$delegate = p_2.a(() -> StringResources2.createAlwaysStayConnected());
   private static final o_2 appVersionUpgradeRequired$delegate = p_2.a(() -> StringResources2.createAppVersionUpgradeRequired());
   private static final o_2 asyncPendingLabel$delegate = p_2.a(() -> StringResources2.createAsyncPendingLabel());
   private static final o_2 auditLog$delegate = p_2.a(() -> StringResources2.createAuditLog());
   private static final o_2 auditLogDesc$delegate = p_2.a(() -> StringResources2.createAuditLogDesc());
   private static final o_2 automatic$delegate = p_2.a(() -> StringResources2.createAutomatic());
   private static final o_2 automaticDesc$delegate = p_2.a(() -> StringResources2.createAutomaticDesc());
   private static final o_2 bugReport$delegate = p_2.a(() -> StringResources2.createBugReport());
   /**
    * Points at createBugReportConfirmationMessage; its getter pairs with
    * getBugReportConfirmationTitle for the confirmation title.
    */
   private static final o_2 bugReportConfirmationMessage$delegate = p_2.a(() -> StringResources2.createBugReportConfirmationMessage());
   private static final o_2 bugReportConfirmationTitle$delegate = p_2.a(() -> StringResources2.createBugReportConfirmationTitle());
   private static final o_2 bugReportDesc$delegate = p_2.a(() -> StringResources2.createBugReportDesc());
   private static final o_2 bugReportErrorTitle$delegate = p_2.a(() -> StringResources2.createBugReportErrorTitle());
   private static final o_2 bugReportRateLimitedMessage$delegate = p_2.a(() -> StringResources2.createBugReportRateLimitedMessage());
   private static final o_2 bugReportRateLimitedTitle$delegate = p_2.a(() -> StringResources2.createBugReportRateLimitedTitle());
   /**
    * The lambda here calls createBugReportSending, which builds the bug_report_sending entry with
    * the pair 1489, 58.
    */
   private static final o_2 bugReportSending$delegate = p_2.a(() -> StringResources2.createBugReportSending());
   private static final o_2 bugReportSuccessMessage$delegate = p_2.a(() -> StringResources2.createBugReportSuccessMessage());
   private static final o_2 bugReportSuccessTitle$delegate = p_2.a(() -> StringResources2.createBugReportSuccessTitle());
   private static final o_2 cancel$delegate = p_2.a(() -> StringResources2.createCancel());
   private static final o_2 certificateExpiryAlert$delegate = p_2.a(() -> StringResources2.createCertificateExpiryAlert());
   private static final o_2 certificateExpiryWarning$delegate = p_2.a(() -> StringResources2.createCertificateExpiryWarning());
   private static final o_2 connection$delegate = p_2.a(() -> StringResources2.createConnection());
   private static final o_2 connectionFailureWarning$delegate = p_2.a(() -> StringResources2.createConnectionFailureWarning());
   private static final o_2 connectionInterruptedReconnectingMessage$delegate = p_2.a(() -> StringResources2.createConnectionInterruptedReconnectingMessage());
   private static final o_2 connectionInterruptedWarning$delegate = p_2.a(() -> StringResources2.createConnectionInterruptedWarning());
   private static final o_2 dark$delegate = p_2.a(() -> StringResources2.createDark());
   private static final o_2 darkDesc$delegate = p_2.a(() -> StringResources2.createDarkDesc());
   private static final o_2 delete$delegate = p_2.a(() -> StringResources2.createDelete());
   private static final o_2 dialerBypass$delegate = p_2.a(() -> StringResources2.createDialerBypass());
   private static final o_2 dialerBypassDesc$delegate = p_2.a(() -> StringResources2.createDialerBypassDesc());
   /**
    * The digit stays a separate word in the key, so this camel-case field maps to
    * disconnect_1_minute rather than disconnect1_minute.
    */
   private static final o_2 disconnect1Minute$delegate = p_2.a(() -> StringResources2.createDisconnect1Minute());
   private static final o_2 disconnectImmediately$delegate = p_2.a(() -> StringResources2.createDisconnectImmediately());
   private static final o_2 disconnectPolicy$delegate = p_2.a(() -> StringResources2.createDisconnectPolicy());
   private static final o_2 disconnectPolicyDesc$delegate = p_2.a(() -> StringResources2.createDisconnectPolicyDesc());
   /**
    * The X in the field name becomes a lone x in the key, disconnect_x_minutes. Nothing in this
    * class fills in a number; the entry is returned as built.
    */
   private static final o_2 disconnectXMinutes$delegate = p_2.a(() -> StringResources2.createDisconnectXMinutes());
   private static final o_2 displayOptions$delegate = p_2.a(() -> StringResources2.createDisplayOptions());
   private static final o_2 done$delegate = p_2.a(() -> StringResources2.createDone());
   private static final o_2 enableStatisticsOverlay$delegate = p_2.a(() -> StringResources2.createEnableStatisticsOverlay());
   private static final o_2 enableStatisticsOverlayDesc$delegate = p_2.a(() -> StringResources2.createEnableStatisticsOverlayDesc());
   private static final o_2 establishConnection$delegate = p_2.a(() -> StringResources2.createEstablishConnection());
   private static final o_2 eula$delegate = p_2.a(() -> StringResources2.createEula());
   private static final o_2 eulaDesc$delegate = p_2.a(() -> StringResources2.createEulaDesc());
   private static final o_2 forceRekey$delegate = p_2.a(() -> StringResources2.createForceRekey());
   private static final o_2 forceRekeyDesc$delegate = p_2.a(() -> StringResources2.createForceRekeyDesc());
   private static final o_2 generateCredentials$delegate = p_2.a(() -> StringResources2.createGenerateCredentials());
   /**
    * Unlike most neighbours, the create method behind this field builds an entry whose key is not
    * this field name in snake case. The field name therefore cannot be used to find the key; read
    * createBrandName for it.
    */
   private static final o_2 brandName$delegate = p_2.a(() -> StringResources2.createBrandName());
   private static final o_2 ignore$delegate = p_2.a(() -> StringResources2.createIgnore());
   private static final o_2 instantConnect$delegate = p_2.a(() -> StringResources2.createInstantConnect());
   private static final o_2 instantConnectDesc$delegate = p_2.a(() -> StringResources2.createInstantConnectDesc());
   private static final o_2 later$delegate = p_2.a(() -> StringResources2.createLater());
   private static final o_2 letsGo$delegate = p_2.a(() -> StringResources2.createLetsGo());
   private static final o_2 light$delegate = p_2.a(() -> StringResources2.createLight());
   private static final o_2 lightDesc$delegate = p_2.a(() -> StringResources2.createLightDesc());
   private static final o_2 linkAccount$delegate = p_2.a(() -> StringResources2.createLinkAccount());
   private static final o_2 listView$delegate = p_2.a(() -> StringResources2.createListView());
   private static final o_2 listViewDesc$delegate = p_2.a(() -> StringResources2.createListViewDesc());
   private static final o_2 localKeyboard$delegate = p_2.a(() -> StringResources2.createLocalKeyboard());
   private static final o_2 localKeyboardDesc$delegate = p_2.a(() -> StringResources2.createLocalKeyboardDesc());
   private static final o_2 logDebug$delegate = p_2.a(() -> StringResources2.createLogDebug());
   private static final o_2 logError$delegate = p_2.a(() -> StringResources2.createLogError());
   private static final o_2 logInfo$delegate = p_2.a(() -> StringResources2.createLogInfo());
   private static final o_2 logLevel$delegate = p_2.a(() -> StringResources2.createLogLevel());
   private static final o_2 logLevelDesc$delegate = p_2.a(() -> StringResources2.createLogLevelDesc());
   private static final o_2 logNone$delegate = p_2.a(() -> StringResources2.createLogNone());
   private static final o_2 logVerbose$delegate = p_2.a(() -> StringResources2.createLogVerbose());
   private static final o_2 logWarning$delegate = p_2.a(() -> StringResources2.createLogWarning());
   private static final o_2 manageNotifications$delegate = p_2.a(() -> StringResources2.createManageNotifications());
   private static final o_2 manageNotificationsDesc$delegate = p_2.a(() -> StringResources2.createManageNotificationsDesc());
   private static final o_2 newVersionAvailable$delegate = p_2.a(() -> StringResources2.createNewVersionAvailable());
   private static final o_2 newVersionAvailableDesc$delegate = p_2.a(() -> StringResources2.createNewVersionAvailableDesc());
   private static final o_2 next$delegate = p_2.a(() -> StringResources2.createNext());
   private static final o_2 noAccountsMessage$delegate = p_2.a(() -> StringResources2.createNoAccountsMessage());
   private static final o_2 noNetworkAirplaneModeWarning$delegate = p_2.a(() -> StringResources2.createNoNetworkAirplaneModeWarning());
   private static final o_2 noNetworkWarning$delegate = p_2.a(() -> StringResources2.createNoNetworkWarning());
   private static final o_2 noneDesc$delegate = p_2.a(() -> StringResources2.createNoneDesc());
   private static final o_2 notification$delegate = p_2.a(() -> StringResources2.createNotification());
   private static final o_2 notificationDesc$delegate = p_2.a(() -> StringResources2.createNotificationDesc());
   private static final o_2 notifications$delegate = p_2.a(() -> StringResources2.createNotifications());
   private static final o_2 offlineDocuments$delegate = p_2.a(() -> StringResources2.createOfflineDocuments());
   private static final o_2 ok$delegate = p_2.a(() -> StringResources2.createOk());
   private static final o_2 oneTimePassword$delegate = p_2.a(() -> StringResources2.createOneTimePassword());
   private static final o_2 otp$delegate = p_2.a(() -> StringResources2.createOtp());
   /**
    * Maps to the key password_must_be_8_to_10_character. Each digit becomes its own word between
    * underscores, the same rule as disconnect_1_minute.
    */
   private static final o_2 passwordMustBe8To10Character$delegate = p_2.a(() -> StringResources2.createPasswordMustBe8To10Character());
   private static final o_2 posterView$delegate = p_2.a(() -> StringResources2.createPosterView());
   private static final o_2 posterViewDesc$delegate = p_2.a(() -> StringResources2.createPosterViewDesc());
   private static final o_2 preferMobileNetwork$delegate = p_2.a(() -> StringResources2.createPreferMobileNetwork());
   private static final o_2 preferMobileNetworkDesc$delegate = p_2.a(() -> StringResources2.createPreferMobileNetworkDesc());
   private static final o_2 privacyPolicy$delegate = p_2.a(() -> StringResources2.createPrivacyPolicy());
   private static final o_2 privacyPolicyDesc$delegate = p_2.a(() -> StringResources2.createPrivacyPolicyDesc());
   private static final o_2 rekeyExplanation$delegate = p_2.a(() -> StringResources2.createRekeyExplanation());
   /**
    * Last field in the block. Class initialization runs the initializers top to bottom, so every
    * field above is assigned before any static method can read them from outside.
    */
   private static final o_2 required$delegate = p_2.a(() -> StringResources2.createRequired());

   /**
    * Builds the entry for key connection. c0_2.c receives one G_2 whose arguments are c0_2.d(),
    * the shared path and the pair 2188, 34. Each call constructs a new P_2; the getters read the
    * field instead, so calling this directly bypasses the held value.
    */
   private static final P_2 createConnection() {
      return new P_2(
            "string:connection",
            "connection",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2188L, 34L))
         );
   }

   /**
    * Passes the scope to t_2.i with the label "<this>" first, then reads
    * connectionFailureWarning$delegate. Apart from that call the scope is unused, so which scope
    * is passed never changes which field is read. The cast to P_2 relies on the field's lambda
    * calling createConnectionFailureWarning, which returns a P_2.
    */
   public static final P_2 getConnectionFailureWarning(StringScope $this$connectionFailureWarning) {
      t_2.i($this$connectionFailureWarning, "<this>");
      return (P_2)connectionFailureWarning$delegate.getValue();
   }

   /**
    * Same pattern as the getter above, reading the notification_desc entry rather than
    * notification. The two differ only in key and number pair.
    */
   public static final P_2 getNotificationDesc(StringScope $this$notificationDesc) {
      t_2.i($this$notificationDesc, "<this>");
      return (P_2)notificationDesc$delegate.getValue();
   }

   /**
    * The c0_2.c call spans several lines for width only. Its arguments match every other entry
    * except the key and the pair 5596, 90.
    */
   private static final P_2 createPasswordMustBe8To10Character() {
      return new P_2(
            "string:password_must_be_8_to_10_character",
            "password_must_be_8_to_10_character",
            c0_2.c(
               new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5596L, 90L)
            )
         );
   }

   /**
    * Key connection_failure_warning with the pair 1926, 62. The prefixed form
    * "string:connection_failure_warning" is the first P_2 argument, as in every create method
    * here.
    */
   private static final P_2 createConnectionFailureWarning() {
      return new P_2(
            "string:connection_failure_warning",
            "connection_failure_warning",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1926L, 62L))
         );
   }

   /**
    * Reads a different field from getConnectionInterruptedWarning below. The reconnecting message
    * and the interrupted warning are separate keys with separate number pairs, so changing one
    * leaves the other untouched.
    */
   public static final P_2 getConnectionInterruptedReconnectingMessage(StringScope $this$connectionInterruptedReconnectingMessage) {
      t_2.i($this$connectionInterruptedReconnectingMessage, "<this>");
      return (P_2)connectionInterruptedReconnectingMessage$delegate.getValue();
   }

   /**
    * Returns the plural notifications entry. The singular notification has its own getter,
    * getNotification, near the end.
    */
   public static final P_2 getNotifications(StringScope $this$notifications) {
      t_2.i($this$notifications, "<this>");
      return (P_2)notifications$delegate.getValue();
   }

   /**
    * Key poster_view with the pair 5760, 35. Its description counterpart, createPosterViewDesc, is
    * a separate entry with its own pair.
    */
   private static final P_2 createPosterView() {
      return new P_2(
            "string:poster_view", "poster_view", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5760L, 35L))
         );
   }

   /**
    * Key connection_interrupted_reconnecting_message. Its pair is 1989, 127, and it is read
    * through getConnectionInterruptedReconnectingMessage.
    */
   private static final P_2 createConnectionInterruptedReconnectingMessage() {
      return new P_2(
            "string:connection_interrupted_reconnecting_message",
            "connection_interrupted_reconnecting_message",
            c0_2.c(
               new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1989L, 127L)
            )
         );
   }

   /**
    * Reads connectionInterruptedWarning$delegate, the entry built from key
    * connection_interrupted_warning.
    */
   public static final P_2 getConnectionInterruptedWarning(StringScope $this$connectionInterruptedWarning) {
      t_2.i($this$connectionInterruptedWarning, "<this>");
      return (P_2)connectionInterruptedWarning$delegate.getValue();
   }

   /**
    * The scope check runs before the field is read, so if t_2.i fails no value is fetched.
    */
   public static final P_2 getOfflineDocuments(StringScope $this$offlineDocuments) {
      t_2.i($this$offlineDocuments, "<this>");
      return (P_2)offlineDocuments$delegate.getValue();
   }

   /**
    * Key poster_view_desc with the pair 5687, 72. Entries ending in _desc follow the same
    * construction as their base keys; the suffix is the only structural difference.
    */
   private static final P_2 createPosterViewDesc() {
      return new P_2(
            "string:poster_view_desc",
            "poster_view_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5687L, 72L))
         );
   }

   /**
    * Key connection_interrupted_warning with the pair 2117, 70.
    */
   private static final P_2 createConnectionInterruptedWarning() {
      return new P_2(
            "string:connection_interrupted_warning",
            "connection_interrupted_warning",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2117L, 70L))
         );
   }

   /**
    * Returns the dark entry. The matching explanatory entry comes from getDarkDesc just below.
    */
   public static final P_2 getDark(StringScope $this$dark) {
      t_2.i($this$dark, "<this>");
      return (P_2)dark$delegate.getValue();
   }

   /**
    * Returns the ok entry, built by createOk with the pair 5495, 14.
    */
   public static final P_2 getOk(StringScope $this$ok) {
      t_2.i($this$ok, "<this>");
      return (P_2)ok$delegate.getValue();
   }

   /**
    * Key prefer_mobile_network with the pair 5915, 57. getPreferMobileNetwork reads it.
    */
   private static final P_2 createPreferMobileNetwork() {
      return new P_2(
            "string:prefer_mobile_network",
            "prefer_mobile_network",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5915L, 57L))
         );
   }

   /**
    * Written on one line because the short key keeps it within width. The pair is 2289, 20.
    */
   private static final P_2 createDark() {
      return new P_2("string:dark", "dark", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2289L, 20L)));
   }

   /**
    * Reads darkDesc$delegate, whose lambda calls createDarkDesc.
    */
   public static final P_2 getDarkDesc(StringScope $this$darkDesc) {
      t_2.i($this$darkDesc, "<this>");
      return (P_2)darkDesc$delegate.getValue();
   }

   /**
    * Reads the one_time_password entry. A separate entry keyed otp also exists, read by getOtp;
    * they are not interchangeable.
    */
   public static final P_2 getOneTimePassword(StringScope $this$oneTimePassword) {
      t_2.i($this$oneTimePassword, "<this>");
      return (P_2)oneTimePassword$delegate.getValue();
   }

   /**
    * Key prefer_mobile_network_desc with the pair 5796, 118.
    */
   private static final P_2 createPreferMobileNetworkDesc() {
      return new P_2(
            "string:prefer_mobile_network_desc",
            "prefer_mobile_network_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5796L, 118L))
         );
   }

   /**
    * Key dark_desc with the pair 2223, 65. This is a separate entry from dark, not a variant of
    * it.
    */
   private static final P_2 createDarkDesc() {
      return new P_2(
            "string:dark_desc", "dark_desc", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2223L, 65L))
         );
   }

   /**
    * Returns the delete entry, built by createDelete with the pair 2310, 34.
    */
   public static final P_2 getDelete(StringScope $this$delete) {
      t_2.i($this$delete, "<this>");
      return (P_2)delete$delegate.getValue();
   }

   /**
    * Reads the entry keyed otp rather than one_time_password. Pick the getter by the key wanted,
    * not by similar meaning.
    */
   public static final P_2 getOtp(StringScope $this$otp) {
      t_2.i($this$otp, "<this>");
      return (P_2)otp$delegate.getValue();
   }

   /**
    * Key privacy_policy with the pair 6037, 42.
    */
   private static final P_2 createPrivacyPolicy() {
      return new P_2(
            "string:privacy_policy", "privacy_policy", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6037L, 42L))
         );
   }

   /**
    * Key delete; the first P_2 argument is "string:delete", the second is delete.
    */
   private static final P_2 createDelete() {
      return new P_2("string:delete", "delete", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2310L, 34L)));
   }

   /**
    * Returns the dialer_bypass entry. Its description is a separate field read by
    * getDialerBypassDesc.
    */
   public static final P_2 getDialerBypass(StringScope $this$dialerBypass) {
      t_2.i($this$dialerBypass, "<this>");
      return (P_2)dialerBypass$delegate.getValue();
   }

   /**
    * Reads the password_must_be_8_to_10_character entry. Changing the digits in the key or this
    * name does not change any check, because this class only returns text entries.
    */
   public static final P_2 getPasswordMustBe8To10Character(StringScope $this$passwordMustBe8To10Character) {
      t_2.i($this$passwordMustBe8To10Character, "<this>");
      return (P_2)passwordMustBe8To10Character$delegate.getValue();
   }

   /**
    * Key privacy_policy_desc with the pair 5973, 63.
    */
   private static final P_2 createPrivacyPolicyDesc() {
      return new P_2(
            "string:privacy_policy_desc",
            "privacy_policy_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5973L, 63L))
         );
   }

   /**
    * Key dialer_bypass with the pair 2456, 57.
    */
   private static final P_2 createDialerBypass() {
      return new P_2(
            "string:dialer_bypass", "dialer_bypass", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2456L, 57L))
         );
   }

   /**
    * Reads dialerBypassDesc$delegate, which holds the dialer_bypass_desc entry.
    */
   public static final P_2 getDialerBypassDesc(StringScope $this$dialerBypassDesc) {
      t_2.i($this$dialerBypassDesc, "<this>");
      return (P_2)dialerBypassDesc$delegate.getValue();
   }

   public static final P_2 getPosterView(StringScope $this$posterView) {
      t_2.i($this$posterView, "<this>");
      return (P_2)posterView$delegate.getValue();
   }

   /**
    * Key rekey_explanation with the pair 6080, 289, the largest second number of any entry in this
    * class.
    */
   private static final P_2 createRekeyExplanation() {
      return new P_2(
            "string:rekey_explanation",
            "rekey_explanation",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6080L, 289L))
         );
   }

   /**
    * Key dialer_bypass_desc with the pair 2345, 110.
    */
   private static final P_2 createDialerBypassDesc() {
      return new P_2(
            "string:dialer_bypass_desc",
            "dialer_bypass_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2345L, 110L))
         );
   }

   /**
    * Returns the disconnect_1_minute entry through its field. It is one of three disconnect
    * options here, alongside disconnect_immediately and disconnect_x_minutes.
    */
   public static final P_2 getDisconnect1Minute(StringScope $this$disconnect1Minute) {
      t_2.i($this$disconnect1Minute, "<this>");
      return (P_2)disconnect1Minute$delegate.getValue();
   }

   public static final P_2 getPosterViewDesc(StringScope $this$posterViewDesc) {
      t_2.i($this$posterViewDesc, "<this>");
      return (P_2)posterViewDesc$delegate.getValue();
   }

   /**
    * Key required with the pair 6370, 28, the largest first number among the entries here.
    */
   private static final P_2 createRequired() {
      return new P_2("string:required", "required", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6370L, 28L)));
   }

   /**
    * Key disconnect_1_minute with the pair 2514, 63.
    */
   private static final P_2 createDisconnect1Minute() {
      return new P_2(
            "string:disconnect_1_minute",
            "disconnect_1_minute",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2514L, 63L))
         );
   }

   /**
    * Reads disconnectImmediately$delegate. Only the field read differs from the neighbouring
    * disconnect getters.
    */
   public static final P_2 getDisconnectImmediately(StringScope $this$disconnectImmediately) {
      t_2.i($this$disconnectImmediately, "<this>");
      return (P_2)disconnectImmediately$delegate.getValue();
   }

   public static final P_2 getPreferMobileNetwork(StringScope $this$preferMobileNetwork) {
      t_2.i($this$preferMobileNetwork, "<this>");
      return (P_2)preferMobileNetwork$delegate.getValue();
   }

   /**
    * Key disconnect_immediately with the pair 2578, 62.
    */
   private static final P_2 createDisconnectImmediately() {
      return new P_2(
            "string:disconnect_immediately",
            "disconnect_immediately",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2578L, 62L))
         );
   }

   /**
    * Returns the disconnect_policy heading entry. The longer disconnect_policy_desc entry is
    * fetched separately by getDisconnectPolicyDesc.
    */
   public static final P_2 getDisconnectPolicy(StringScope $this$disconnectPolicy) {
      t_2.i($this$disconnectPolicy, "<this>");
      return (P_2)disconnectPolicy$delegate.getValue();
   }

   public static final P_2 getPreferMobileNetworkDesc(StringScope $this$preferMobileNetworkDesc) {
      t_2.i($this$preferMobileNetworkDesc, "<this>");
      return (P_2)preferMobileNetworkDesc$delegate.getValue();
   }

   /**
    * Key disconnect_policy with the pair 2732, 49.
    */
   private static final P_2 createDisconnectPolicy() {
      return new P_2(
            "string:disconnect_policy",
            "disconnect_policy",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2732L, 49L))
         );
   }

   public static final P_2 getDisconnectPolicyDesc(StringScope $this$disconnectPolicyDesc) {
      t_2.i($this$disconnectPolicyDesc, "<this>");
      return (P_2)disconnectPolicyDesc$delegate.getValue();
   }

   public static final P_2 getPrivacyPolicy(StringScope $this$privacyPolicy) {
      t_2.i($this$privacyPolicy, "<this>");
      return (P_2)privacyPolicy$delegate.getValue();
   }

   /**
    * Key disconnect_policy_desc with the pair 2641, 90.
    */
   private static final P_2 createDisconnectPolicyDesc() {
      return new P_2(
            "string:disconnect_policy_desc",
            "disconnect_policy_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2641L, 90L))
         );
   }

   public static final P_2 getDisconnectXMinutes(StringScope $this$disconnectXMinutes) {
      t_2.i($this$disconnectXMinutes, "<this>");
      return (P_2)disconnectXMinutes$delegate.getValue();
   }

   public static final P_2 getPrivacyPolicyDesc(StringScope $this$privacyPolicyDesc) {
      t_2.i($this$privacyPolicyDesc, "<this>");
      return (P_2)privacyPolicyDesc$delegate.getValue();
   }

   /**
    * Key disconnect_x_minutes with the pair 2782, 68. Any number shown with this text has to be
    * supplied wherever the returned P_2 is used, not here.
    */
   private static final P_2 createDisconnectXMinutes() {
      return new P_2(
            "string:disconnect_x_minutes",
            "disconnect_x_minutes",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2782L, 68L))
         );
   }

   public static final P_2 getDisplayOptions(StringScope $this$displayOptions) {
      t_2.i($this$displayOptions, "<this>");
      return (P_2)displayOptions$delegate.getValue();
   }

   public static final P_2 getRekeyExplanation(StringScope $this$rekeyExplanation) {
      t_2.i($this$rekeyExplanation, "<this>");
      return (P_2)rekeyExplanation$delegate.getValue();
   }

   /**
    * Key display_options with the pair 2851, 43.
    */
   private static final P_2 createDisplayOptions() {
      return new P_2(
            "string:display_options",
            "display_options",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2851L, 43L))
         );
   }

   public static final P_2 getDone(StringScope $this$done) {
      t_2.i($this$done, "<this>");
      return (P_2)done$delegate.getValue();
   }

   public static final P_2 getRequired(StringScope $this$required) {
      t_2.i($this$required, "<this>");
      return (P_2)required$delegate.getValue();
   }

   /**
    * Key done with the pair 2895, 20.
    */
   private static final P_2 createDone() {
      return new P_2("string:done", "done", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2895L, 20L)));
   }

   public static final P_2 getEnableStatisticsOverlay(StringScope $this$enableStatisticsOverlay) {
      t_2.i($this$enableStatisticsOverlay, "<this>");
      return (P_2)enableStatisticsOverlay$delegate.getValue();
   }

   /**
    * The key and its "string:" form are taken as written in the two string literals. Nothing else
    * in this method follows from the method name.
    */
   private static final P_2 createBrandName() {
      return new P_2("string:teltedor", "teltedor", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3499L, 30L)));
   }

   /**
    * Key enable_statistics_overlay with the pair 3083, 85.
    */
   private static final P_2 createEnableStatisticsOverlay() {
      return new P_2(
            "string:enable_statistics_overlay",
            "enable_statistics_overlay",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3083L, 85L))
         );
   }

   public static final P_2 getEnableStatisticsOverlayDesc(StringScope $this$enableStatisticsOverlayDesc) {
      t_2.i($this$enableStatisticsOverlayDesc, "<this>");
      return (P_2)enableStatisticsOverlayDesc$delegate.getValue();
   }

   private static final P_2 createIgnore() {
      return new P_2("string:ignore", "ignore", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3530L, 22L)));
   }

   /**
    * Key enable_statistics_overlay_desc with the pair 2916, 166.
    */
   private static final P_2 createEnableStatisticsOverlayDesc() {
      return new P_2(
            "string:enable_statistics_overlay_desc",
            "enable_statistics_overlay_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 2916L, 166L))
         );
   }

   public static final P_2 getEstablishConnection(StringScope $this$establishConnection) {
      t_2.i($this$establishConnection, "<this>");
      return (P_2)establishConnection$delegate.getValue();
   }

   /**
    * Key instant_connect with the pair 3650, 43.
    */
   private static final P_2 createInstantConnect() {
      return new P_2(
            "string:instant_connect",
            "instant_connect",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3650L, 43L))
         );
   }

   /**
    * Key establish_connection with the pair 3169, 68. getEstablishConnection reads it.
    */
   private static final P_2 createEstablishConnection() {
      return new P_2(
            "string:establish_connection",
            "establish_connection",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3169L, 68L))
         );
   }

   public static final P_2 getEula(StringScope $this$eula) {
      t_2.i($this$eula, "<this>");
      return (P_2)eula$delegate.getValue();
   }

   private static final P_2 createInstantConnectDesc() {
      return new P_2(
            "string:instant_connect_desc",
            "instant_connect_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3553L, 96L))
         );
   }

   /**
    * Key eula with the pair 3276, 48.
    */
   private static final P_2 createEula() {
      return new P_2("string:eula", "eula", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3276L, 48L)));
   }

   public static final P_2 getEulaDesc(StringScope $this$eulaDesc) {
      t_2.i($this$eulaDesc, "<this>");
      return (P_2)eulaDesc$delegate.getValue();
   }

   private static final P_2 createLater() {
      return new P_2("string:later", "later", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3694L, 21L)));
   }

   /**
    * Key eula_desc with the pair 3238, 37.
    */
   private static final P_2 createEulaDesc() {
      return new P_2("string:eula_desc", "eula_desc", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3238L, 37L)));
   }

   public static final P_2 getForceRekey(StringScope $this$forceRekey) {
      t_2.i($this$forceRekey, "<this>");
      return (P_2)forceRekey$delegate.getValue();
   }

   private static final P_2 createLetsGo() {
      return new P_2("string:lets_go", "lets_go", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3716L, 27L)));
   }

   /**
    * Key force_rekey with the pair 3406, 35. The related explanation is a separate key,
    * rekey_explanation, not force_rekey_desc.
    */
   private static final P_2 createForceRekey() {
      return new P_2(
            "string:force_rekey", "force_rekey", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3406L, 35L))
         );
   }

   public static final P_2 getForceRekeyDesc(StringScope $this$forceRekeyDesc) {
      t_2.i($this$forceRekeyDesc, "<this>");
      return (P_2)forceRekeyDesc$delegate.getValue();
   }

   private static final P_2 createLight() {
      return new P_2("string:light", "light", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3815L, 21L)));
   }

   /**
    * Key about with the pair 10, 21, the smallest first number in this class. about$delegate, the
    * first field declared, reads it.
    */
   private static final P_2 createAbout() {
      return new P_2("string:about", "about", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 10L, 21L)));
   }

   /**
    * Key force_rekey_desc with the pair 3325, 80.
    */
   private static final P_2 createForceRekeyDesc() {
      return new P_2(
            "string:force_rekey_desc",
            "force_rekey_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3325L, 80L))
         );
   }

   public static final P_2 getGenerateCredentials(StringScope $this$generateCredentials) {
      t_2.i($this$generateCredentials, "<this>");
      return (P_2)generateCredentials$delegate.getValue();
   }

   private static final P_2 createLightDesc() {
      return new P_2(
            "string:light_desc", "light_desc", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3744L, 70L))
         );
   }

   private static final P_2 createAccountList() {
      return new P_2(
            "string:account_list", "account_list", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 98L, 36L))
         );
   }

   /**
    * Key generate_credentials with the pair 3442, 56.
    */
   private static final P_2 createGenerateCredentials() {
      return new P_2(
            "string:generate_credentials",
            "generate_credentials",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3442L, 56L))
         );
   }

   /**
    * Reads the ignore entry. The alias ignore near the end forwards here, so both names yield the
    * same field read.
    */
   public static final P_2 getIgnore(StringScope $this$ignore) {
      t_2.i($this$ignore, "<this>");
      return (P_2)ignore$delegate.getValue();
   }

   private static final P_2 createLinkAccount() {
      return new P_2(
            "string:link_account", "link_account", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3837L, 36L))
         );
   }

   private static final P_2 createAccountListDesc() {
      return new P_2(
            "string:account_list_desc", "account_list_desc", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 32L, 65L))
         );
   }

   /**
    * Returns the about entry. Like every getter, it calls t_2.i on the scope before reading the
    * field.
    */
   public static final P_2 getAbout(StringScope $this$about) {
      t_2.i($this$about, "<this>");
      return (P_2)about$delegate.getValue();
   }

   public static final P_2 getInstantConnect(StringScope $this$instantConnect) {
      t_2.i($this$instantConnect, "<this>");
      return (P_2)instantConnect$delegate.getValue();
   }

   private static final P_2 createListView() {
      return new P_2("string:list_view", "list_view", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3945L, 29L)));
   }

   /**
    * Key account_name with the pair 205, 36.
    */
   private static final P_2 createAccountName() {
      return new P_2("string:account_name", "account_name", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 205L, 36L)));
   }

   public static final P_2 getAccountList(StringScope $this$accountList) {
      t_2.i($this$accountList, "<this>");
      return (P_2)accountList$delegate.getValue();
   }

   public static final P_2 getInstantConnectDesc(StringScope $this$instantConnectDesc) {
      t_2.i($this$instantConnectDesc, "<this>");
      return (P_2)instantConnectDesc$delegate.getValue();
   }

   private static final P_2 createListViewDesc() {
      return new P_2(
            "string:list_view_desc", "list_view_desc", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3874L, 70L))
         );
   }

   private static final P_2 createAccountNameDesc() {
      return new P_2(
            "string:account_name_desc", "account_name_desc", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 135L, 69L))
         );
   }

   public static final P_2 getAccountListDesc(StringScope $this$accountListDesc) {
      t_2.i($this$accountListDesc, "<this>");
      return (P_2)accountListDesc$delegate.getValue();
   }

   /**
    * Reads later$delegate. The later alias at the end of the class forwards to this getter.
    */
   public static final P_2 getLater(StringScope $this$later) {
      t_2.i($this$later, "<this>");
      return (P_2)later$delegate.getValue();
   }

   private static final P_2 createLocalKeyboard() {
      return new P_2(
            "string:local_keyboard", "local_keyboard", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4055L, 42L))
         );
   }

   /**
    * Key account_remember_password with the pair 345, 57.
    */
   private static final P_2 createAccountRememberPassword() {
      return new P_2(
            "string:account_remember_password",
            "account_remember_password",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 345L, 57L))
         );
   }

   public static final P_2 getAccountName(StringScope $this$accountName) {
      t_2.i($this$accountName, "<this>");
      return (P_2)accountName$delegate.getValue();
   }

   public static final P_2 getLetsGo(StringScope $this$letsGo) {
      t_2.i($this$letsGo, "<this>");
      return (P_2)letsGo$delegate.getValue();
   }

   private static final P_2 createLocalKeyboardDesc() {
      return new P_2(
            "string:local_keyboard_desc",
            "local_keyboard_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 3975L, 79L))
         );
   }

   /**
    * Key account_remember_password_desc with the pair 242, 102.
    */
   private static final P_2 createAccountRememberPasswordDesc() {
      return new P_2(
            "string:account_remember_password_desc",
            "account_remember_password_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 242L, 102L))
         );
   }

   public static final P_2 getAccountNameDesc(StringScope $this$accountNameDesc) {
      t_2.i($this$accountNameDesc, "<this>");
      return (P_2)accountNameDesc$delegate.getValue();
   }

   public static final P_2 getLight(StringScope $this$light) {
      t_2.i($this$light, "<this>");
      return (P_2)light$delegate.getValue();
   }

   /**
    * Key log_debug with the pair 4098, 25. It is one of six log_ entries: debug, error, info,
    * none, verbose and warning. Each has its own create method, field and getter.
    */
   private static final P_2 createLogDebug() {
      return new P_2("string:log_debug", "log_debug", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4098L, 25L)));
   }

   private static final P_2 createAccountSettings() {
      return new P_2(
            "string:account_settings", "account_settings", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 403L, 48L))
         );
   }

   public static final P_2 getAccountRememberPassword(StringScope $this$accountRememberPassword) {
      t_2.i($this$accountRememberPassword, "<this>");
      return (P_2)accountRememberPassword$delegate.getValue();
   }

   public static final P_2 getLightDesc(StringScope $this$lightDesc) {
      t_2.i($this$lightDesc, "<this>");
      return (P_2)lightDesc$delegate.getValue();
   }

   private static final P_2 createLogError() {
      return new P_2("string:log_error", "log_error", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4124L, 25L)));
   }

   private static final P_2 createAddAccount() {
      return new P_2("string:add_account", "add_account", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 452L, 35L)));
   }

   public static final P_2 getAccountRememberPasswordDesc(StringScope $this$accountRememberPasswordDesc) {
      t_2.i($this$accountRememberPasswordDesc, "<this>");
      return (P_2)accountRememberPasswordDesc$delegate.getValue();
   }

   public static final P_2 getListView(StringScope $this$listView) {
      t_2.i($this$listView, "<this>");
      return (P_2)listView$delegate.getValue();
   }

   private static final P_2 createLogInfo() {
      return new P_2("string:log_info", "log_info", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4150L, 24L)));
   }

   private static final P_2 createAdvanced() {
      return new P_2("string:advanced", "advanced", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 488L, 28L)));
   }

   public static final P_2 getAccountSettings(StringScope $this$accountSettings) {
      t_2.i($this$accountSettings, "<this>");
      return (P_2)accountSettings$delegate.getValue();
   }

   public static final P_2 getListViewDesc(StringScope $this$listViewDesc) {
      t_2.i($this$listViewDesc, "<this>");
      return (P_2)listViewDesc$delegate.getValue();
   }

   /**
    * Key log_level with the pair 4238, 29. The level names themselves are the separate log_
    * entries.
    */
   private static final P_2 createLogLevel() {
      return new P_2("string:log_level", "log_level", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4238L, 29L)));
   }

   private static final P_2 createAlwaysStayConnected() {
      return new P_2(
            "string:always_stay_connected",
            "always_stay_connected",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 517L, 57L))
         );
   }

   public static final P_2 getAddAccount(StringScope $this$addAccount) {
      t_2.i($this$addAccount, "<this>");
      return (P_2)addAccount$delegate.getValue();
   }

   public static final P_2 getLocalKeyboard(StringScope $this$localKeyboard) {
      t_2.i($this$localKeyboard, "<this>");
      return (P_2)localKeyboard$delegate.getValue();
   }

   private static final P_2 createLogLevelDesc() {
      return new P_2(
            "string:log_level_desc",
            "log_level_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4175L, 62L))
         );
   }

   /**
    * Key app_version_upgrade_required with the pair 575, 76.
    */
   private static final P_2 createAppVersionUpgradeRequired() {
      return new P_2(
            "string:app_version_upgrade_required",
            "app_version_upgrade_required",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 575L, 76L))
         );
   }

   public static final P_2 getAdvanced(StringScope $this$advanced) {
      t_2.i($this$advanced, "<this>");
      return (P_2)advanced$delegate.getValue();
   }

   public static final P_2 getLocalKeyboardDesc(StringScope $this$localKeyboardDesc) {
      t_2.i($this$localKeyboardDesc, "<this>");
      return (P_2)localKeyboardDesc$delegate.getValue();
   }

   private static final P_2 createLogNone() {
      return new P_2("string:log_none", "log_none", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4268L, 24L)));
   }

   /**
    * Key async_pending_label with the pair 652, 139. The pendingAccountTitle alias at the end
    * resolves to this entry through getAsyncPendingLabel.
    */
   private static final P_2 createAsyncPendingLabel() {
      return new P_2(
            "string:async_pending_label",
            "async_pending_label",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 652L, 139L))
         );
   }

   public static final P_2 getAlwaysStayConnected(StringScope $this$alwaysStayConnected) {
      t_2.i($this$alwaysStayConnected, "<this>");
      return (P_2)alwaysStayConnected$delegate.getValue();
   }

   public static final P_2 getLogDebug(StringScope $this$logDebug) {
      t_2.i($this$logDebug, "<this>");
      return (P_2)logDebug$delegate.getValue();
   }

   private static final P_2 createLogVerbose() {
      return new P_2("string:log_verbose", "log_verbose", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4293L, 31L)));
   }

   private static final P_2 createAuditLog() {
      return new P_2("string:audit_log", "audit_log", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 863L, 33L)));
   }

   public static final P_2 getAppVersionUpgradeRequired(StringScope $this$appVersionUpgradeRequired) {
      t_2.i($this$appVersionUpgradeRequired, "<this>");
      return (P_2)appVersionUpgradeRequired$delegate.getValue();
   }

   public static final P_2 getLogError(StringScope $this$logError) {
      t_2.i($this$logError, "<this>");
      return (P_2)logError$delegate.getValue();
   }

   private static final P_2 createLogWarning() {
      return new P_2("string:log_warning", "log_warning", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4325L, 31L)));
   }

   private static final P_2 createAuditLogDesc() {
      return new P_2("string:audit_log_desc", "audit_log_desc", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 792L, 70L)));
   }

   /**
    * Reads asyncPendingLabel$delegate. Callers using pendingAccountTitle reach this method too, so
    * changing it affects both names.
    */
   public static final P_2 getAsyncPendingLabel(StringScope $this$asyncPendingLabel) {
      t_2.i($this$asyncPendingLabel, "<this>");
      return (P_2)asyncPendingLabel$delegate.getValue();
   }

   public static final P_2 getLogInfo(StringScope $this$logInfo) {
      t_2.i($this$logInfo, "<this>");
      return (P_2)logInfo$delegate.getValue();
   }

   private static final P_2 createManageNotifications() {
      return new P_2(
            "string:manage_notifications",
            "manage_notifications",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4439L, 56L))
         );
   }

   private static final P_2 createAutomatic() {
      return new P_2("string:automatic", "automatic", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 964L, 29L)));
   }

   public static final P_2 getAuditLog(StringScope $this$auditLog) {
      t_2.i($this$auditLog, "<this>");
      return (P_2)auditLog$delegate.getValue();
   }

   public static final P_2 getLogLevel(StringScope $this$logLevel) {
      t_2.i($this$logLevel, "<this>");
      return (P_2)logLevel$delegate.getValue();
   }

   private static final P_2 createManageNotificationsDesc() {
      return new P_2(
            "string:manage_notifications_desc",
            "manage_notifications_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4357L, 81L))
         );
   }

   private static final P_2 createAutomaticDesc() {
      return new P_2("string:automatic_desc", "automatic_desc", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 897L, 66L)));
   }

   public static final P_2 getAuditLogDesc(StringScope $this$auditLogDesc) {
      t_2.i($this$auditLogDesc, "<this>");
      return (P_2)auditLogDesc$delegate.getValue();
   }

   public static final P_2 getLogLevelDesc(StringScope $this$logLevelDesc) {
      t_2.i($this$logLevelDesc, "<this>");
      return (P_2)logLevelDesc$delegate.getValue();
   }

   /**
    * Key new_version_available with the pair 4823, 57. The upgradeTitle alias returns this entry.
    */
   private static final P_2 createNewVersionAvailable() {
      return new P_2(
            "string:new_version_available",
            "new_version_available",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4823L, 57L))
         );
   }

   private static final P_2 createBugReportConfirmationMessage() {
      return new P_2(
            "string:bug_report_confirmation_message",
            "bug_report_confirmation_message",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 994L, 155L))
         );
   }

   public static final P_2 getAutomatic(StringScope $this$automatic) {
      t_2.i($this$automatic, "<this>");
      return (P_2)automatic$delegate.getValue();
   }

   public static final P_2 getLogNone(StringScope $this$logNone) {
      t_2.i($this$logNone, "<this>");
      return (P_2)logNone$delegate.getValue();
   }

   /**
    * Key new_version_available_desc with the pair 4496, 326. The newVersion alias returns this
    * entry, not new_version_available.
    */
   private static final P_2 createNewVersionAvailableDesc() {
      return new P_2(
            "string:new_version_available_desc",
            "new_version_available_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4496L, 326L))
         );
   }

   private static final P_2 createBugReportConfirmationTitle() {
      return new P_2(
            "string:bug_report_confirmation_title",
            "bug_report_confirmation_title",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1150L, 57L))
         );
   }

   public static final P_2 getAutomaticDesc(StringScope $this$automaticDesc) {
      t_2.i($this$automaticDesc, "<this>");
      return (P_2)automaticDesc$delegate.getValue();
   }

   public static final P_2 getLogVerbose(StringScope $this$logVerbose) {
      t_2.i($this$logVerbose, "<this>");
      return (P_2)logVerbose$delegate.getValue();
   }

   private static final P_2 createNext() {
      return new P_2("string:next", "next", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4881L, 20L)));
   }

   private static final P_2 createBugReport() {
      return new P_2("string:bug_report", "bug_report", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1720L, 34L)));
   }

   public static final P_2 getBugReport(StringScope $this$bugReport) {
      t_2.i($this$bugReport, "<this>");
      return (P_2)bugReport$delegate.getValue();
   }

   public static final P_2 getLogWarning(StringScope $this$logWarning) {
      t_2.i($this$logWarning, "<this>");
      return (P_2)logWarning$delegate.getValue();
   }

   private static final P_2 createNoAccountsMessage() {
      return new P_2(
            "string:no_accounts_message",
            "no_accounts_message",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 4902L, 127L))
         );
   }

   private static final P_2 createBugReportDesc() {
      return new P_2(
            "string:bug_report_desc", "bug_report_desc", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1208L, 79L))
         );
   }

   public static final P_2 getBugReportConfirmationMessage(StringScope $this$bugReportConfirmationMessage) {
      t_2.i($this$bugReportConfirmationMessage, "<this>");
      return (P_2)bugReportConfirmationMessage$delegate.getValue();
   }

   public static final P_2 getManageNotifications(StringScope $this$manageNotifications) {
      t_2.i($this$manageNotifications, "<this>");
      return (P_2)manageNotifications$delegate.getValue();
   }

   private static final P_2 createNoNetworkAirplaneModeWarning() {
      return new P_2(
            "string:no_network_airplane_mode_warning",
            "no_network_airplane_mode_warning",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5030L, 100L))
         );
   }

   private static final P_2 createBugReportErrorTitle() {
      return new P_2(
            "string:bug_report_error_title",
            "bug_report_error_title",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1288L, 50L))
         );
   }

   public static final P_2 getBugReportConfirmationTitle(StringScope $this$bugReportConfirmationTitle) {
      t_2.i($this$bugReportConfirmationTitle, "<this>");
      return (P_2)bugReportConfirmationTitle$delegate.getValue();
   }

   public static final P_2 getManageNotificationsDesc(StringScope $this$manageNotificationsDesc) {
      t_2.i($this$manageNotificationsDesc, "<this>");
      return (P_2)manageNotificationsDesc$delegate.getValue();
   }

   private static final P_2 createNoNetworkWarning() {
      return new P_2(
            "string:no_network_warning",
            "no_network_warning",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5131L, 86L))
         );
   }

   /**
    * Key bug_report_rate_limited_message with the pair 1339, 95. The matching title entry is built
    * by createBugReportRateLimitedTitle.
    */
   private static final P_2 createBugReportRateLimitedMessage() {
      return new P_2(
            "string:bug_report_rate_limited_message",
            "bug_report_rate_limited_message",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1339L, 95L))
         );
   }

   public static final P_2 getBugReportDesc(StringScope $this$bugReportDesc) {
      t_2.i($this$bugReportDesc, "<this>");
      return (P_2)bugReportDesc$delegate.getValue();
   }

   public static final P_2 getNewVersionAvailable(StringScope $this$newVersionAvailable) {
      t_2.i($this$newVersionAvailable, "<this>");
      return (P_2)newVersionAvailable$delegate.getValue();
   }

   /**
    * Key none_desc with the pair 5218, 49. No entry keyed plain none is built in this class;
    * log_none is a different key.
    */
   private static final P_2 createNoneDesc() {
      return new P_2(
            "string:none_desc", "none_desc", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5218L, 49L))
         );
   }

   private static final P_2 createBugReportRateLimitedTitle() {
      return new P_2(
            "string:bug_report_rate_limited_title",
            "bug_report_rate_limited_title",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1435L, 53L))
         );
   }

   public static final P_2 getBugReportErrorTitle(StringScope $this$bugReportErrorTitle) {
      t_2.i($this$bugReportErrorTitle, "<this>");
      return (P_2)bugReportErrorTitle$delegate.getValue();
   }

   public static final P_2 getNewVersionAvailableDesc(StringScope $this$newVersionAvailableDesc) {
      t_2.i($this$newVersionAvailableDesc, "<this>");
      return (P_2)newVersionAvailableDesc$delegate.getValue();
   }

   private static final P_2 createNotification() {
      return new P_2(
            "string:notification", "notification", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5396L, 48L))
         );
   }

   private static final P_2 createBugReportSending() {
      return new P_2(
            "string:bug_report_sending",
            "bug_report_sending",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1489L, 58L))
         );
   }

   public static final P_2 getBugReportRateLimitedMessage(StringScope $this$bugReportRateLimitedMessage) {
      t_2.i($this$bugReportRateLimitedMessage, "<this>");
      return (P_2)bugReportRateLimitedMessage$delegate.getValue();
   }

   public static final P_2 getNext(StringScope $this$next) {
      t_2.i($this$next, "<this>");
      return (P_2)next$delegate.getValue();
   }

   private static final P_2 createNotificationDesc() {
      return new P_2(
            "string:notification_desc",
            "notification_desc",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5268L, 85L))
         );
   }

   /**
    * Key bug_report_success_message with the pair 1548, 118.
    */
   private static final P_2 createBugReportSuccessMessage() {
      return new P_2(
            "string:bug_report_success_message",
            "bug_report_success_message",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1548L, 118L))
         );
   }

   public static final P_2 getBugReportRateLimitedTitle(StringScope $this$bugReportRateLimitedTitle) {
      t_2.i($this$bugReportRateLimitedTitle, "<this>");
      return (P_2)bugReportRateLimitedTitle$delegate.getValue();
   }

   public static final P_2 getNoAccountsMessage(StringScope $this$noAccountsMessage) {
      t_2.i($this$noAccountsMessage, "<this>");
      return (P_2)noAccountsMessage$delegate.getValue();
   }

   private static final P_2 createNotifications() {
      return new P_2(
            "string:notifications", "notifications", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5354L, 41L))
         );
   }

   private static final P_2 createBugReportSuccessTitle() {
      return new P_2(
            "string:bug_report_success_title",
            "bug_report_success_title",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1667L, 52L))
         );
   }

   /**
    * Returns the cancel entry; the cancel alias at the end forwards here.
    */
   public static final P_2 getCancel(StringScope $this$cancel) {
      t_2.i($this$cancel, "<this>");
      return (P_2)cancel$delegate.getValue();
   }

   public static final P_2 getNoNetworkAirplaneModeWarning(StringScope $this$noNetworkAirplaneModeWarning) {
      t_2.i($this$noNetworkAirplaneModeWarning, "<this>");
      return (P_2)noNetworkAirplaneModeWarning$delegate.getValue();
   }

   private static final P_2 createOfflineDocuments() {
      return new P_2(
            "string:offline_documents",
            "offline_documents",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5445L, 49L))
         );
   }

   /**
    * Key cancel with the pair 1755, 22.
    */
   private static final P_2 createCancel() {
      return new P_2("string:cancel", "cancel", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1755L, 22L)));
   }

   public static final P_2 getCertificateExpiryAlert(StringScope $this$certificateExpiryAlert) {
      t_2.i($this$certificateExpiryAlert, "<this>");
      return (P_2)certificateExpiryAlert$delegate.getValue();
   }

   public static final P_2 getNoNetworkWarning(StringScope $this$noNetworkWarning) {
      t_2.i($this$noNetworkWarning, "<this>");
      return (P_2)noNetworkWarning$delegate.getValue();
   }

   /**
    * Key ok with the pair 5495, 14, the smallest second number in this class.
    */
   private static final P_2 createOk() {
      return new P_2("string:ok", "ok", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5495L, 14L)));
   }

   private static final P_2 createCertificateExpiryAlert() {
      return new P_2(
            "string:certificate_expiry_alert",
            "certificate_expiry_alert",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1778L, 72L))
         );
   }

   public static final P_2 getCertificateExpiryWarning(StringScope $this$certificateExpiryWarning) {
      t_2.i($this$certificateExpiryWarning, "<this>");
      return (P_2)certificateExpiryWarning$delegate.getValue();
   }

   public static final P_2 getNoneDesc(StringScope $this$noneDesc) {
      t_2.i($this$noneDesc, "<this>");
      return (P_2)noneDesc$delegate.getValue();
   }

   private static final P_2 createOneTimePassword() {
      return new P_2(
            "string:one_time_password",
            "one_time_password",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5510L, 49L))
         );
   }

   /**
    * Key certificate_expiry_warning with the pair 1851, 74. The alert variant is a separate entry
    * from createCertificateExpiryAlert, with the pair 1778, 72.
    */
   private static final P_2 createCertificateExpiryWarning() {
      return new P_2(
            "string:certificate_expiry_warning",
            "certificate_expiry_warning",
            c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 1851L, 74L))
         );
   }

   public static final P_2 getConnection(StringScope $this$connection) {
      t_2.i($this$connection, "<this>");
      return (P_2)connection$delegate.getValue();
   }

   public static final P_2 getNotification(StringScope $this$notification) {
      t_2.i($this$notification, "<this>");
      return (P_2)notification$delegate.getValue();
   }

   /**
    * Key otp with the pair 5560, 35. It is distinct from one_time_password, which has the pair
    * 5510, 49.
    */
   private static final P_2 createOtp() {
      return new P_2("string:otp", "otp", c0_2.c(new G_2(c0_2.d(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 5560L, 35L)));
   }

   // The names the upgrade view and the pending account's OTP lambdas read.
   public static final P_2 ignore(StringScope scope) {
      // Forwards without its own t_2.i call. getIgnore makes that call, so the scope still passes
      // through t_2.i exactly once.
      return getIgnore(scope);
   }

   public static final P_2 cancel(StringScope scope) {
      // Same forwarding as ignore. It returns whatever getCancel returns for the same scope.
      return getCancel(scope);
   }

   public static final P_2 later(StringScope scope) {
      // Forwards to getLater, so this alias and the getter always read the same field.
      return getLater(scope);
   }

   public static final P_2 upgradeTitle(StringScope scope) {
      // The alias name differs from the key: this returns the new_version_available entry.
      // newVersion below returns its _desc companion.
      return getNewVersionAvailable(scope);
   }

   public static final P_2 newVersion(StringScope scope) {
      // Despite the name, this reads new_version_available_desc, not new_version_available.
      // Exchanging its target with upgradeTitle's would exchange the two texts their callers
      // receive.
      return getNewVersionAvailableDesc(scope);
   }

   public static final P_2 pendingAccountTitle(StringScope scope) {
      // Resolves to the async_pending_label entry through getAsyncPendingLabel. No key in this
      // class is named after a pending account title.
      return getAsyncPendingLabel(scope);
   }
}
