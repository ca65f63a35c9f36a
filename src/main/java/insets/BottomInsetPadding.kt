package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The height of the system navigation bar under the screen's bottom edge. */
@Composable
fun bottomInsetPadding(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
