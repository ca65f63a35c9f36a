package banners

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nativead.InnerNativeAd

/** The dashboard's gift slot once its static image is gone: a native ad of the gift's ad unit. */
object GiftLoader {
    @Composable
    fun load(context: Context, placement: String, adId: String?, onClick: (() -> Unit)?) {
        // No ad unit configured means nothing to show.
        if (adId.isNullOrBlank()) return
        InnerNativeAd(context, Modifier.fillMaxWidth(), placement) { onClick?.invoke() }
    }
}
