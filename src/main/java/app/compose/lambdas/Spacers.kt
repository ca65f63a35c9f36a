package app.compose.lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Empty space of [height] between items of a column. */
@Composable
@JvmName("VerticalSpacer")
fun VerticalSpacer(height: Dp = 8.dp) {
    Spacer(Modifier.height(height))
}

/** Empty space of [width] between items of a row. */
@Composable
fun HorizontalSpacer(width: Dp = 8.dp) {
    Spacer(Modifier.width(width))
}
