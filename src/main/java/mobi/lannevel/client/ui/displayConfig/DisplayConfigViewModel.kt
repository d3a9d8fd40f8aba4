/*
 * Presents the display configurations offered by the endpoint as labelled choices, picks a
 * default, and applies the user's pick while recording in shared preferences whether the automatic
 * option is active. The endpoint's best configurations, its default configuration and the Wi-Fi
 * flag are all read once, at construction. applyConfiguration stores the pick in
 * selectedConfiguration, saves the auto flag, and then hands over to applyProposedConfiguration,
 * which takes the pick and clears it. createChoice reads the saved auto flag to decide which
 * choice is shown as selected.
 */
package mobi.lannevel.client.ui.displayConfig

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.intelligentwaves.client.R
import logging.Logger
import mobi.lannevel.accountmgr.AccountManager
import mobi.lannevel.client.the_informant.endpoints.display_configuration.DisplayConfigurationEndpoint
import network.ConnectivityUtils
import display.VirtualDisplayConfiguration
import java.util.Locale

/**
 * View model class for display configuration screen.
 */
class DisplayConfigViewModel : ViewModel() {

  private var endpoint: DisplayConfigurationEndpoint = DisplayConfigurationEndpoint.getTheEndpoint()
  /**
   * Snapshot taken at construction, so chooseDefaultChoice does not follow a network change made
   * while this view model lives.
   */
  private val isWifi: Boolean = ConnectivityUtils.getInstance().isWifi
  private val preferences: SharedPreferences = AccountManager.getInstance().preferences
  private var selectedConfiguration: VirtualDisplayConfiguration? = null

  /**
   * Construction-time default, used for marking choices and for the instruction text;
   * applyConfiguration and applyProposedConfiguration read endpoint.defaultConfiguration again
   * instead.
   */
  private val defaultConfiguration: VirtualDisplayConfiguration? = endpoint.defaultConfiguration

  // The best display configurations, sorted from highest quality to lower quality:
  private val bestConfigurations: Array<VirtualDisplayConfiguration>

  init {
    bestConfigurations = endpoint.theBestVirtualDisplayConfigurations
  }

  /**
   * Form and return the choices for the available configurations.
   */
  fun getChoices(context: Context): Array<DisplayConfigChoice?> {
    return buildChoices(context, bestConfigurations)
  }

  /**
   * Uses index 0 when there is a single configuration or Wi-Fi is on, and index 1 otherwise; with
   * three configurations and no Wi-Fi this gives the medium one. It throws when the list is empty,
   * and the -1 id makes the choice's text the formatted quality line.
   */
  fun chooseDefaultChoice(context: Context): DisplayConfigChoice {
    if (bestConfigurations.isEmpty()) {
      throw Exception("No display configurations were found!")
    }

    Logger.log("DisplayConfigViewModel", "current connection is " + (if (isWifi) "WIFI" else "not WIFI"))

    val displayConfiguration: VirtualDisplayConfiguration = if (bestConfigurations.size == 1) {
      bestConfigurations[0]
    } else if (isWifi) {
      bestConfigurations[0]
    } else {
      bestConfigurations[1]
    }

    return createChoice(context, -1, displayConfiguration)
  }

  /**
   * Applies the configuration the user selected, or the default choice when none is given.
   */
  fun applyConfiguration(context: Context, configuration: VirtualDisplayConfiguration?): Boolean {
    // A null configuration means automatic mode, which resolves to the same configuration
    // chooseDefaultChoice would offer.
    var isAuto = false
    var configuration = configuration
    if (configuration == null) {
      Logger.log("DisplayConfigViewModel", "Auto ")
      isAuto = true
      configuration = chooseDefaultChoice(context).configuration
    }

    selectedConfiguration = configuration

    // if the selected state was previously Auto and the user applied the same default configuration,
    // the auto option is turned off
    if (!isAuto && isAutoSelected() && selectedConfiguration == endpoint.defaultConfiguration) {
      saveAutoSelected(false)
      return true  // no change at all
    }

    // The auto flag is saved before anything is applied, so it persists even when nothing is set
    // afterwards.
    saveAutoSelected(isAuto)


    // In auto mode, a pick equal to the endpoint's current default needs no change.
    if (isAuto && selectedConfiguration == endpoint.defaultConfiguration) {
      Logger.log("DisplayConfigActivity", "display configuration already set")
      return true
    }

    return applyProposedConfiguration()
  }

  /**
   * Change the configuration based on the user's selection.
   */
  private fun applyProposedConfiguration(): Boolean {
    val config = selectedConfiguration
    if (config == null) {
      Logger.log("DisplayConfigActivity", "A new display configuration hasn't been proposed yet")
      throw RuntimeException("A new display configuration hasn't been proposed yet")
    }

    // Cleared before applying, so each selection is consumed once; calling again without a new
    // applyConfiguration throws.
    selectedConfiguration = null

    if (config == endpoint.defaultConfiguration) {
      return false
    }

    // Returns the negation of the endpoint's setConfiguration result; for a pick equal to the
    // default it returns false without calling the endpoint.
    return !DisplayConfigurationEndpoint.getTheEndpoint().setConfiguration(config)
  }

  /**
   * Gets instruction text proper to the current endpoint status. If there is no configuration to choose,
   * return the no-choices text, otherwise the instructions to select a configuration.
   */

  fun getInstructionText(context: Context): String {
    if (bestConfigurations.isEmpty()) {
      return context.getString(R.string.display_configuration_no_choices)
    }

    // A single configuration that is already the default leaves nothing to choose.
    if (bestConfigurations.size == 1 && defaultConfiguration == bestConfigurations[0]) {
      return context.getString(R.string.display_configuration_no_choices)
    }

    return context.getString(R.string.display_configuration_instructions)
  }

  /**
   * Maps one to three configurations onto quality labels from highest to lowest; zero gives an
   * empty array, and four or more throws.
   */
  private fun buildChoices(context: Context, bestList: Array<VirtualDisplayConfiguration>): Array<DisplayConfigChoice?> {
    val configs: MutableList<DisplayConfigChoice?> = ArrayList<DisplayConfigChoice?>()

    val length = bestList.size

    if (length == 0) {
    } else if (length == 1) {
      // A lone configuration gets no quality label, so its formatted details become the title.
      configs.add(createChoice(context, -1, bestList[0]))
    } else if (length == 2) {
      configs.add(createChoice(context, R.string.display_configuration_higher_quality_higher_network_usage, bestList[0]))
      configs.add(createChoice(context, R.string.display_configuration_lower_quality_lower_network_usage, bestList[1]))
    } else if (length == 3) {
      configs.add(createChoice(context, R.string.display_configuration_higher_quality_higher_network_usage, bestList[0]))
      configs.add(createChoice(context, R.string.display_configuration_medium_quality_medium_network_usage, bestList[1]))
      configs.add(createChoice(context, R.string.display_configuration_lower_quality_lower_network_usage, bestList[2]))
    } else {
      throw RuntimeException("Display configuration list size out of bounds: " + bestList.size)
    }

    return configs.toTypedArray<DisplayConfigChoice?>()
  }

  fun isAutoSelected(): Boolean {
    // if we never use the auto option before, the value set to false
    return if (!preferences.contains("isAutoSelected")) false else preferences.getBoolean("isAutoSelected", false)
  }

  private fun saveAutoSelected(isAutoSelected: Boolean) {
    val editor = preferences.edit()
    editor.putBoolean("isAutoSelected", isAutoSelected)
    editor.apply()
  }

  private fun createChoice(context: Context, stringId: Int, dc: VirtualDisplayConfiguration): DisplayConfigChoice {
    // Locale.US fixes the number formatting of quality, resolution and frame rate regardless of
    // the device locale.
    val configurationText = java.lang.String.format(
            Locale.US, context.getString(R.string.display_quality_format),
            dc.quality, dc.resolution, dc.frameRate)

    // -1 means no label: the details become the text and there is no description; otherwise the
    // label is the text and the details become the description.
    val text = if (stringId == -1) configurationText else context.getString(stringId)
    val description = if (stringId == -1) null else configurationText

    // While auto is saved, no choice is marked; otherwise only the choice equal to the
    // construction-time default is marked.
    val isSelected = if (this.isAutoSelected()) false else (dc == defaultConfiguration)

    return DisplayConfigChoice(text, description, dc, isSelected)
  }

  companion object
}
