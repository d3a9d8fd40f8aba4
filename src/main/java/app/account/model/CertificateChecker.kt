/*
 * Turns each account into an AccountEntry for display, attaching alerts only to enrolled accounts.
 * buildEntries reads each account's settings, and for an enrolled account it calls collectAlerts.
 * collectAlerts combines the optional certificate result from checkCertificate with an
 * upgrade-required flag. checkCertificate compares a stored key's expiry, read through KeyStore2,
 * against the day thresholds held by the account's CertificateHandle.
 */
package app.account.model

import app.account.data.Account
import app.auth.AuthToken
import app.certificate.CertificateHandle
import app.format.formatAddress
import app.home.resources.StringScope
import app.home.resources.appVersionUpgradeRequired
import app.home.resources.certificateExpiryAlert
import app.home.resources.certificateExpiryWarning
import app.security.KeyStore2
import app.settings2.SettingsSource
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CertificateChecker(
    private val keyStore: KeyStore2,
) {

    /**
     * Output keeps the order and size of accounts. The same active flag is copied onto every
     * entry, and isCurrent is true only where the account id equals currentAccountId.
     */
    suspend fun buildEntries(
        currentAccountId: String,
        certificate: String,
        active: Boolean,
        accounts: List<Account>,
    ): List<AccountEntry> = accounts.map { account ->
        when (account) {
            is Account.Enrolled -> {
                val certificateName = account.settings().certificateName().get()
                val displayName = account.settings().displayName().get()
                val accountId = account.settings().accountId().get()
                val address = formatAddress(account.settings().address().get())
                val isCurrent = currentAccountId == account.settings().accountId().get()
                // The certificate argument is the caller's value and is shared across all
                // accounts, while the handle, settings and token come from this account.
                val alerts = collectAlerts(certificate, account.certificate(), account.settings(), account.token())
                val enabled = account.settings().enabled().get()
                // Enrolled accounts pass false in the fourth position, and pending ones pass true
                // with no alerts list.
                AccountEntry(certificateName, accountId, displayName, false, account, address, active, alerts, isCurrent, enabled)
            }

            is Account.Pending -> {
                val certificateName = account.settings().certificateName().get()
                val displayName = account.settings().displayName().get()
                val accountId = account.settings().accountId().get()
                val address = formatAddress(account.settings().address().get())
                val isCurrent = currentAccountId == account.settings().accountId().get()
                AccountEntry(certificateName, accountId, displayName, true, account, address, active, isCurrent = isCurrent)
            }
        }
    }

    private suspend fun collectAlerts(
        certificate: String?,
        authentication: CertificateHandle?,
        settings: SettingsSource,
        token: AuthToken?,
    ): List<Alert> {
        val messages = mutableListOf<Alert>()

        // The certificate result, when present, always comes before the upgrade alert, so the list
        // holds zero, one or two alerts.
        checkCertificate(certificate, authentication, settings, token)?.let(messages::add)

        val releaseNotes = settings.updateRequired().get()
        if (releaseNotes) {
            messages += Alert(StringScope.appVersionUpgradeRequired)
        }

        return messages
    }

    private suspend fun checkCertificate(
        certificate: String?,
        authentication: CertificateHandle?,
        settings: SettingsSource,
        token: AuthToken?,
    ): AuthenticationResult? {

        // Without a certificate handle or a token there is nothing to check
        if (authentication == null || token == null) {
            return null
        }

        val contractExpiry = settings.certificateName()
        val contract = contractExpiry.get()

        // A match with this account's certificateName returns the alert without looking up the key
        // expiry.
        if (certificate == contract) {
            return AuthenticationResult(StringScope.certificateExpiryAlert, true)
        }

        val certificateExpiry = settings.keyAlias()
        val identifier = certificateExpiry.get()
        // With no stored expiry for the alias, no alert is raised.
        val expiry = keyStore.loadExpiry(identifier) ?: return null

        // Lifetime left on the stored key, checked against the handle's thresholds
        val remainingLifetime = (expiry - Clock.System.now().toEpochMilliseconds())
            .toDuration(DurationUnit.MILLISECONDS)
            .inWholeDays

        // inWholeDays truncates, so 6.9 days left counts as 6. A key that has already expired
        // gives a negative count, which falls below any positive threshold.
        if (remainingLifetime < authentication.alertThresholdDays()) {
            return AuthenticationResult(StringScope.certificateExpiryAlert, true)
        }

        // With an alert threshold of 7 and a warning threshold of 30, a key with 10 days left
        // skips the alert and gets this non-flagged warning.
        if (remainingLifetime < authentication.warningThresholdDays()) {
            return AuthenticationResult(StringScope.certificateExpiryWarning, false)
        }

        return null
    }

}
