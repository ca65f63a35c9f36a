package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.runtime.Composable

/**
 * SettingsActivity's screen as one shared composable value; SettingsActivityContent wraps it in
 * the app theme.
 */
object SettingsActivityComposables {
    @JvmField
    val content: @Composable () -> Unit = { SettingsScreen() }
}
