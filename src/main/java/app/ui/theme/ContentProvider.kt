/*
 * Supplies a boolean flag and a fixed left-to-right layout direction to the wrapped content, so
 * anything inside ignores a right-to-left direction provided higher up.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Reads false wherever no ProvideContent encloses the caller.
 */
val LocalDefault = staticCompositionLocalOf { false }

@Composable
fun ProvideContent(enabled: Boolean = true, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalDefault provides enabled,
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        content()
    }
}
