package app.displayconfig

import display.DisplayConfig

/**
 * One entry of the display configuration list: its label, an optional description (the size and
 * density when the label is a name), the configuration it stands for, and whether it is the one
 * in use.
 */
data class DisplayConfigOption(
    val label: String,
    val description: String?,
    val config: DisplayConfig,
    val isEnabled: Boolean,
)
