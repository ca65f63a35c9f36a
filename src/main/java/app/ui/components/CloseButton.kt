/*
 * An icon button that holds the close cross. The caller's modifier places it, and onClick alone
 * decides what closing does.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme

/** A sheet's close button: a cross in the theme's text colour. */
@Composable
fun CloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The tint reads AppTheme's onSurface, so the cross changes colour with the active theme.
        Icon(Icons.Filled.Close, contentDescription = "Close", tint = AppTheme.colors().onSurface)
    }
}
