package containers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme

/** The full-width frame of a bottom sheet's body, on the theme's sheet colour. */
@Composable
fun SheetContainer(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().background(AppTheme.colors().sheetBackground)) {
        content()
    }
}
