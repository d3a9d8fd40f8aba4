package app.home.resources

import org.jetbrains.compose.resources.StringResource

// The Kotlin files of the home's settings name its strings as members of StringScope
// (StringScope.theme) and the scope itself as Strings; the getters are StringResources' and
// StringResources2's.

val Strings: StringScope get() = StringScope.INSTANCE

/** StringScope as the Kotlin files name it (build/aliases.txt). */
object HomeStringScope {
    @JvmField val INSTANCE: StringScope = StringScope.INSTANCE

    val accountList: StringResource get() = INSTANCE.accountList
    val auditLog: StringResource get() = INSTANCE.auditLog
    val automatic: StringResource get() = INSTANCE.automatic
    val dark: StringResource get() = INSTANCE.dark
    val instantConnect: StringResource get() = INSTANCE.instantConnect
    val light: StringResource get() = INSTANCE.light
    val listView: StringResource get() = INSTANCE.listView
    val posterView: StringResource get() = INSTANCE.posterView
    val theme: StringResource get() = INSTANCE.theme
    val accountNameLabel: StringResource get() = INSTANCE.accountNameLabel
    val disconnectPolicyLabel: StringResource get() = INSTANCE.disconnectPolicyLabel
    val logLevelLabel: StringResource get() = INSTANCE.logLevelLabel
    val notificationLabel: StringResource get() = INSTANCE.notificationLabel
    val appVersionUpgradeRequired: StringResource get() = INSTANCE.appVersionUpgradeRequired
    val certificateExpiryAlert: StringResource get() = INSTANCE.certificateExpiryAlert
    val certificateExpiryWarning: StringResource get() = INSTANCE.certificateExpiryWarning
    val connectionInterruptedReconnectingMessage: StringResource get() = INSTANCE.connectionInterruptedReconnectingMessage
}

val StringScope.accountList: StringResource get() = StringResources2.getAccountList(this)
val StringScope.auditLog: StringResource get() = StringResources2.getAuditLog(this)
val StringScope.automatic: StringResource get() = StringResources2.getAutomatic(this)
val StringScope.dark: StringResource get() = StringResources2.getDark(this)
val StringScope.instantConnect: StringResource get() = StringResources2.getInstantConnect(this)
val StringScope.light: StringResource get() = StringResources2.getLight(this)
val StringScope.listView: StringResource get() = StringResources2.getListView(this)
val StringScope.posterView: StringResource get() = StringResources2.getPosterView(this)
val StringScope.theme: StringResource get() = StringResources.getTheme(this)
val StringScope.accountNameLabel: StringResource get() = StringResources2.getAccountName(this)
val StringScope.disconnectPolicyLabel: StringResource get() = StringResources2.getDisconnectPolicy(this)
val StringScope.logLevelLabel: StringResource get() = StringResources2.getLogLevel(this)
val StringScope.notificationLabel: StringResource get() = StringResources2.getNotification(this)
val StringScope.appVersionUpgradeRequired: StringResource get() = StringResources2.getAppVersionUpgradeRequired(this)
val StringScope.certificateExpiryAlert: StringResource get() = StringResources2.getCertificateExpiryAlert(this)
val StringScope.certificateExpiryWarning: StringResource get() = StringResources2.getCertificateExpiryWarning(this)
val StringScope.connectionInterruptedReconnectingMessage: StringResource get() = StringResources2.getConnectionInterruptedReconnectingMessage(this)

/** The home's resources as the settings sheet names them (Res.string.settings_title). */
object Res {
    object string
}

val Res.string.settings_title: StringResource get() = StringResources.getSettings(StringScope.INSTANCE)
val Res.string.bug_report: StringResource get() = StringResources2.getBugReport(StringScope.INSTANCE)
val Res.string.establishConnection: StringResource get() = StringResources2.getEstablishConnection(StringScope.INSTANCE)
val Res.string.cancel: StringResource get() = StringResources2.getCancel(StringScope.INSTANCE)
