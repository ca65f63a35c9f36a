package app.language.selection

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.nativead.InnerNativeAdManager
import dimens.scaledDp
import nativead.InnerNativeAd

/**
 * Column content that places a native ad in a sized, padded Box. sc is forwarded to the ad panel.
 */
class NativeLanguageCard(
    val context: Context,
    val sc: () -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    // 155 scaled dp high at full width, then padding of 4 scaled dp on every side.
    @Composable
    private fun Content() {
        Box(
            modifier = Modifier
                .height(155.scaledDp)
                .fillMaxWidth(1.0f)
                .padding(4.scaledDp)
        ) {
            // Keyed on the current native ad state so the ad content is recreated when it changes
            key(InnerNativeAdManager.nativeAdState.value) {
                InnerNativeAd(context, Modifier.fillMaxSize(), "language_selection_native", sc)
            }
        }
    }

    // Called in its compiled form; a composable lambda runs as a Function2 of (composer, changed).
    @Suppress("UNCHECKED_CAST")
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        ((@Composable { Content() }) as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
