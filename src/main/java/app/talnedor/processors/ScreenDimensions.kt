package app.talnedor.processors

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** Screen-scaled sizes as Dp and sp, over the functions of ScreenDimensionsKt. */
object ScreenDimensions {
    @Composable
    fun scaledDp(dp: Int): Dp = app.talnedor.processors.scaledDp(dp)

    @Composable
    fun scaledSp(sp: Int): TextUnit = app.talnedor.processors.scaledSp(sp)

    /** A layout step of [units] scaled dp. */
    @Composable
    fun grid(units: Int): Dp = scaledDp(units)
}
