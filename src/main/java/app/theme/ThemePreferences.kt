/*
 * Reads the saved theme mode from private shared preferences. A missing key, or any value other
 * than exactly LIGHT or DARK, yields SYSTEM.
 */
package app.theme

import android.content.Context

object ThemePreferences {
fun loadThemeMode(context: Context): ThemeMode {
    val prefs = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    return when (prefs.getString("theme_mode", "SYSTEM")) {
        "LIGHT" -> ThemeMode.LIGHT
        "DARK" -> ThemeMode.DARK
        else -> ThemeMode.SYSTEM
    }
}
}
