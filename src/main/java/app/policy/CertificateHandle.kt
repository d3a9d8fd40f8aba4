package app.policy

import app.settings2.SettingsSource

/** The client policy the server issued with an account's certificate; it sets the account's settings. */
abstract class CertificateHandle {
    abstract suspend fun applyTo(settings: SettingsSource)
}
