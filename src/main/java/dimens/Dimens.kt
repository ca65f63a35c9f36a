package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.talnedor.processors.scaleToScreen

// Sizes that follow the screen: the call and property forms the screens use, all scaled by
// app.talnedor.processors.scaleToScreen (the smaller screen side against the reference size).

@Composable
fun scaledDp(value: Number): Dp = scaleToScreen(value).dp

@Composable
fun scaledDpInt(value: Number): Dp = scaledDp(value)

@Composable
fun scaledSp(value: Number): TextUnit = with(LocalDensity.current) { scaleToScreen(value).dp.toSp() }

val Number.scaledDp: Dp
    @Composable get() = scaledDp(this)

val Number.scaledDpInt: Dp
    @Composable get() = scaledDp(this)

val Number.sdp: Dp
    @Composable get() = scaledDp(this)

val Number.xDp: Dp
    @Composable get() = scaledDp(this)

val Number.scaledSp: TextUnit
    @Composable get() = scaledSp(this)

val Number.ssp: TextUnit
    @Composable get() = scaledSp(this)

val Number.xSp: TextUnit
    @Composable get() = scaledSp(this)

val Number.dpInt: Dp
    @Composable get() = scaledDp(this)

val Number.spSafe: TextUnit
    @Composable get() = scaledSp(this)
