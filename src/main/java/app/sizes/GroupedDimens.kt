package app.sizes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import app.scaling.ReferenceScreen

/**
 * The screen-scaled size (as app.talnedor.processors.scaleToScreen gives it) read inside a
 * replace group of [key], for code that holds a composer rather than a composable scope.
 */
object GroupedDimens {

    @OptIn(InternalComposeApi::class)
    fun scaledDpInGroup(composer: Composer, key: Int, value: Int, outer: Composer, changed: Int): Float {
        composer.startReplaceGroup(key)
        val configuration = composer.consume(LocalConfiguration)
        val minDimension = minOf(configuration.screenWidthDp, configuration.screenHeightDp).toFloat()
        composer.endReplaceGroup()
        return (value.toDouble() * (minDimension / ReferenceScreen.referenceSize.value.toDouble())).toFloat()
    }
}
