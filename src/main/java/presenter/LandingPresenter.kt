package presenter

import android.content.Intent

/**
 * Decides what the Compose landing activity does with the intent it was started by: a VIEW
 * intent carries a provisioning link, which the Halo UI's navigation graph opens itself.
 */
class LandingPresenter(private val intent: Intent?) {
    /** The provisioning link the activity was opened with, or null when it was started plainly. */
    val deepLink: String? get() = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
}
