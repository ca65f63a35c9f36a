/*
 * Keeps the chosen theme mode as observable state seeded from ThemePreferences; setThemeMode saves
 * the mode's name to shared preferences, publishes it to collectors, then applies the matching
 * AppCompat night mode.
 */
package com.melbemex.shortvideos.maker.templates.editor.theme.toggle

import app.theme.ThemeMode
import app.theme.ThemePreferences
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import org.koin.core.component.KoinComponent
import kotlin.NoWhenBranchMatchedException

class ThemeViewModel(private val context: Context) : BaseViewModel(), KoinComponent {

    private val themeState = MutableStateFlow(ThemePreferences.loadThemeMode(context))

    val themeFlow = themeState.asStateFlow()

    fun setThemeMode(mode: ThemeMode) {
        // Mode 0 means private access; the key stores the enum constant's name.
        val sharedPreferences = context.getSharedPreferences("ReelsMelbemex_preferences", 0)
        val editor = sharedPreferences.edit()
        editor.putString("theme_mode", mode.name)
        // apply writes to disk in the background, so the flow updates without waiting for it.
        editor.apply()
        themeState.value = mode
        // Ordinal 0 follows the system, 1 and 2 force the night mode off and on
        val nightMode = when (mode.ordinal) {
            0 -> -1
            1 -> 1
            2 -> 2
            else -> throw NoWhenBranchMatchedException()
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }
}
