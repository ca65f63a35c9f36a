@file:JvmName("ScreenDimensionsKt")

package app.talnedor.processors

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.scaling.ReferenceScreen

@Composable
fun scaledSp(sp: Int): TextUnit {
    val scaledSize = scaleToScreen(sp)
    val density = LocalDensity.current
    // Going through dp means the system font scale cancels out, so text size follows screen size
    // only.
    return with(density) { scaledSize.dp.toSp() }
}

/**
 * Scale dp to match screen size.
 * Uses the smaller dimension (width or height) for consistent scaling.
 */
@Composable
fun scaledDp(dp: Number): Dp = scaleToScreen(dp).dp

@Composable
fun scaledDpInt(dp: Int): Dp = scaleToScreen(dp).dp

@Composable
fun scaledSpInt(sp: Int): TextUnit = scaledSp(sp)

/** The same scalings as properties of the number: 12.scaledDpInt, 9.scaledSp. */
val Int.scaledDpInt: Dp @Composable get() = scaledDpInt(this)
val Int.scaledSp: TextUnit @Composable get() = scaledSp(this)

/**
 * Scale a value by the smaller screen dimension relative to [ReferenceScreen.referenceSize].
 */
@Composable
fun scaleToScreen(value: Number): Float {
    val configuration = LocalConfiguration.current
    
    val windowWidth = configuration.screenWidthDp.toFloat()
    val windowHeight = configuration.screenHeightDp.toFloat()
    // The smaller side keeps the factor the same in portrait and landscape. A side twice the
    // reference size doubles the value.
    val minDimension = minOf(windowWidth, windowHeight)
    
    return (value.toDouble() * (minDimension / ReferenceScreen.referenceSize.value.toDouble())).toFloat()
}
