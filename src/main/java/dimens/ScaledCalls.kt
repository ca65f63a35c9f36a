package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// The call forms of the screen-scaled sizes (12.scaledDp()), as the paywall and AI screens write
// them; the same scaling as the property forms beside them.

@Composable
fun Number.scaledDp(): Dp = scaledDp(this)

@Composable
fun Number.scaledDpInt(): Dp = scaledDp(this)

@Composable
fun Number.scaledSp(): TextUnit = scaledSp(this)
