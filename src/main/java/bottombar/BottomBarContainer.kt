package bottombar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme

/**
 * The editor's bottom bar: a full-width strip holding [content], on the theme's background unless
 * [transparent].
 */
@Composable
fun BottomBarContainer(transparent: Boolean, content: @Composable () -> Unit) {
    val background = if (transparent) Color.Transparent else AppTheme.getThemeStyle().backgroundColor
    Box(Modifier.fillMaxWidth().background(background)) {
        content()
    }
}
