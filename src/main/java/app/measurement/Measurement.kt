package app.measurement

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import dimens.scaledDp

/** A size in dp scaled to the screen, as the other screen sizes are. */
@Composable
fun Number.toDp(): Dp = scaledDp(this)
