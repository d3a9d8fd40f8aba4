package app.policy

import app.settings2.SettingsSource

/** The client policy the server issued with an account's certificate; it sets the account's settings. */
abstract class CertificateHandle {
    abstract suspend fun applyTo(settings: SettingsSource)

    /** Days before the certificate's end from which the account's card shows the expiry alert. */
    abstract fun alertThresholdDays(): Int

    /** Days before the certificate's end from which the card shows the expiry warning. */
    abstract fun warningThresholdDays(): Int
}
