package app.startup

/**
 * The theme the user picked; its position is the theme index the settings store keeps (the order
 * of the settings screen's theme modes).
 */
enum class AppTheme {
    AUTOMATIC,
    LIGHT,
    DARK,
}
