/*
 * Shows an upgrade screen driven by its navigation arguments. The update button opens a download
 * link in an external viewer, and the close button finishes the hosting activity. The message
 * switches to the optional-upgrade text only when performingLogin is set.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import mobi.lannevel.client.ui.databinding.FragOnboardingUpgradeClientBinding
import app.onboarding.UpgradeRequiredFragmentArgs
import app.res.StringResIds as Strings
import onboarding.OnboardingResources as ScreenIds

class UpgradeRequiredFragment : BindingFragment<FragOnboardingUpgradeClientBinding>(
    FragOnboardingUpgradeClientBinding::inflate
) {

    /**
     * Navigation arguments for this screen, read lazily from the fragment's arguments;
     * downloadLink and performingLogin both come from here.
     */
    private val viewModel: UpgradeRequiredFragmentArgs by navArgs()

    override fun usesSharedState(): Boolean = true

    override fun count(): Int = ScreenIds.upgradeRequired

    private fun openUrl(url: String, myThis: UpgradeRequiredFragment, it: View) {
        val browserIntent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
        // The viewer is started as a new task rather than being stacked onto this activity's task.
        browserIntent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
        myThis.requireActivity().startActivity(browserIntent)
    }

    private fun closeActivity(funId: UpgradeRequiredFragment, it: View) {
        // This ends the hosting activity instead of navigating back within it.
        requireActivity().finish()
    }

    override fun onBindingCreated(binding: FragOnboardingUpgradeClientBinding, savedInstanceState: Bundle?) { binding.apply {
        // A null downloadLink falls back to a fixed store listing, so the update button always has
        // a link to open.
        val storeUrl = viewModel.downloadLink
            ?: "https://play.google.com/store/apps/details?id=com.example.client"

        // Forced upgrades keep the layout's default message. Only optional ones show the
        // optional-upgrade text.
        // performingLogin is true only when the authentication screen lets the upgrade be skipped.
        if (viewModel.performingLogin) {
            messageText.setText(Strings.upgradeOptionalMessage)
        }

        // Both listeners capture storeUrl once, when the view is bound.
        updateButton.setOnClickListener { openUrl(storeUrl, this@UpgradeRequiredFragment, it) }
        closeButton.setOnClickListener { closeActivity(this@UpgradeRequiredFragment, it) }
    }
    }

    companion object
}
