/*
 * Builds selectable display-configuration options from the endpoint's list of available
 * configurations, reports whether alternatives exist, and applies a chosen or automatic
 * configuration. The endpoint, Wi-Fi state, account preferences, current configuration and
 * available list are read once when the view model is constructed. selectConfiguration resolves a
 * choice into pendingConfiguration, saves the auto flag to preferences, and hands off to
 * applyPendingConfiguration, which consumes the pending value. createOptions turns the list into
 * titled options through createOption, which marks the active configuration as selected unless
 * auto is saved.
 */
package app.displayconfig

import display.DisplayConfig
import app.res.StringResIds
import account.AceAccountManager as UserAccountManager
import app.diag.DebugLog
import app.network.ConnectionManager
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import java.util.Locale
import mobi.lannevel.client.the_informant.endpoints.display_configuration.DisplayConfigurationEndpoint

class DisplayConfigViewModel : ViewModel() {

    companion object

    /**
     * Set by selectConfiguration and cleared by applyPendingConfiguration before anything is
     * applied.
     */
    private var pendingConfiguration: DisplayConfig? = null

    private var endpoint: DisplayConfigurationEndpoint = DisplayConfigurationEndpoint.getInstance()
    private val onWifi = ConnectionManager.getInstance().isWifiConnected
    private val preferences: SharedPreferences =
            UserAccountManager.getInstance().accountPreferences2
    /**
     * A snapshot taken at construction; createOption and getCurrentStatus compare against it,
     * while the selection path re-reads endpoint.currentConfig each time.
     */
    private val currentConfiguration: DisplayConfig? = endpoint.currentConfig
    private val bestConfigurations: Array<DisplayConfig> = endpoint.availableConfigs


    /**
     * Throws if selectConfiguration has not set a pending value first, and returns false without
     * calling applyConfig when the pending value equals the endpoint's live configuration.
     */
    private fun applyPendingConfiguration(): Boolean {
        val config = pendingConfiguration
        if (config == null) {
            DebugLog.debug("DisplayConfigActivity", "A new display configuration hasn't been proposed yet")
            throw RuntimeException("A new display configuration hasn't been proposed yet")
        }
        // Cleared before the comparison and the apply call, so each proposal is used only once.
        pendingConfiguration = null

        if (config == endpoint.currentConfig)
            return false

        return !DisplayConfigurationEndpoint.getInstance().applyConfig(config)
    }

    private fun createOptions(context: Context, configurations: Array<DisplayConfig>): Array<DisplayConfigOption> {
        val optionList = ArrayList<DisplayConfigOption>()

        // Position in the list decides the title: two entries become auto and max quality, three
        // become auto, balanced and max quality, one is untitled, none gives an empty array and
        // more than three throws.
        when (configurations.size) {
            1 -> optionList.add(createOption(context, -1, configurations[0]))
            2 -> {
                val autoConfig = configurations[0]
                val maxQualityConfig = configurations[1]
                optionList.add(createOption(context, StringResIds.autoOptionTitle, autoConfig))
                optionList.add(createOption(context, StringResIds.maxQualityOptionTitle, maxQualityConfig))
            }
            3 -> {
                val autoConfig = configurations[0]
                val bestBalanceConfig = configurations[1]
                val maxQualityConfig = configurations[2]
                optionList.add(createOption(context, StringResIds.autoOptionTitle, autoConfig))
                optionList.add(createOption(context, StringResIds.balancedOptionTitle, bestBalanceConfig))
                optionList.add(createOption(context, StringResIds.maxQualityOptionTitle, maxQualityConfig))
            }
            0 -> {
            }
            else -> throw RuntimeException("Display configuration list size out of bounds: " + configurations.size)
        }

        return optionList.toTypedArray()
    }

    /**
     * A titleId of -1 means untitled, so the formatted description becomes the label and the
     * subtitle is null; otherwise the title is the label and the description the subtitle.
     * Locale.US keeps digits such as 1080, 1920 and 420 in ASCII form whatever the device locale.
     */
    private fun createOption(context: Context, titleId: Int, configuration: DisplayConfig): DisplayConfigOption {
        val configString = String.format(Locale.US, context.getString(StringResIds.configDescriptionFormat),
                configuration.width, configuration.height, configuration.densityDpi)
        val label = if (titleId != -1) context.getString(titleId) else configString
        val subtitle = if (titleId == -1) null else configString

        var selected = false

        // While auto is saved, no option is marked selected.
        if (!isAutoSelected())
            selected = configuration == currentConfiguration
        
        return DisplayConfigOption(label, subtitle, configuration, selected)
    }

    private fun saveAutoSelected(autoSelected: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("isAutoSelected", autoSelected)
        editor.apply()
    }

    /**
     * Throws on an empty list. With three configurations and no Wi-Fi, index 1 is picked, which
     * createOptions labels as balanced.
     */
    @Throws(Exception::class)
    fun getAutoOption(context: Context): DisplayConfigOption {
        if (bestConfigurations.isEmpty())
            throw Exception("No display configurations were found!")

        DebugLog.debug("DisplayConfigViewModel", "current connection is " + if (onWifi) "WIFI" else "not WIFI")
        // On Wi-Fi the first configuration is used, otherwise the second one
        val config = if (bestConfigurations.size == 1)
            bestConfigurations[0]
        else if (onWifi)
            bestConfigurations[0]
        else
            bestConfigurations[1]

        return createOption(context, -1, config)
    }

    fun getOptions(context: Context): Array<DisplayConfigOption> {
        return createOptions(context, bestConfigurations)
    }

    /**
     * One configuration that differs from the construction-time snapshot still reports that
     * configurations are available.
     */
    fun getCurrentStatus(context: Context): String {
        return when {
            bestConfigurations.isEmpty() -> context.getString(StringResIds.noOtherConfigurationsStatus)
            bestConfigurations.size == 1 && currentConfiguration == bestConfigurations[0] ->
                context.getString(StringResIds.noOtherConfigurationsStatus)
            else -> context.getString(StringResIds.configurationsAvailableStatus)
        }
    }

    /**
     * A missing key counts as not auto.
     */
    fun isAutoSelected() =
            if (preferences.contains("isAutoSelected")) preferences.getBoolean("isAutoSelected", false) else false

    /**
     * A null newConfig means auto and is resolved through getAutoOption, so it throws when no
     * configurations exist.
     */
    @Throws(Exception::class)
    fun selectConfiguration(context: Context, newConfig: DisplayConfig?): Boolean {
        var autoSelected = false
        var newConfig = newConfig
        if (newConfig == null) {
            DebugLog.debug("DisplayConfigViewModel", "Auto ")
            newConfig = getAutoOption(context).config
            autoSelected = true
        }

        pendingConfiguration = newConfig

        // The flag is read before it is overwritten below, so a prior auto choice whose config is
        // already active only saves the new choice and nothing is applied.
        if (isAutoSelected() && pendingConfiguration == endpoint.currentConfig) {
            saveAutoSelected(autoSelected)
            return true
        }

        // A manual choice always reaches applyPendingConfiguration, which returns false on its own
        // when the choice is already active.
        saveAutoSelected(autoSelected)

        if (autoSelected && pendingConfiguration == endpoint.currentConfig) {
            DebugLog.debug("DisplayConfigActivity", "display configuration already set")
            return true
        }

        return applyPendingConfiguration()
    }
}
