package common

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/** The thin full-width rule between the dashboard's top bar and its content. */
@Composable
fun SectionDivider() {
    HorizontalDivider(thickness = 1.dp, color = AppTheme.colors().outline)
}
