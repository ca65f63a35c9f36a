package app.theme

/**
 * The app's theme choice, stored by name under "theme_mode". Ordinal 0 follows the system, 1 and 2
 * force light and dark.
 */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK,
}
