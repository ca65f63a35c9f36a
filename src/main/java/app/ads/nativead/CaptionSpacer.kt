package app.ads.nativead

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.scaledDp

/** Size helpers of the native ad slots: the slot spans [fraction] of the width, [size] scaled units high. */
object CaptionSpacer {
    @Composable
    fun scaledSize(size: Int, modifier: Modifier, fraction: Float): Modifier =
        modifier.fillMaxWidth(fraction).height(scaledDp(size))
}
