package nativead

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.norrilin.ui.NativeAdViewFactory

/**
 * The shared inner native ad in a card: the factory shows the held ad, waits for a load in
 * flight, or hides the slot. Taps on the ad itself go to the ad network, so onClick is not called
 * from the ad view.
 */
@Composable
fun InnerNativeAd(context: Context, modifier: Modifier, placement: String, onClick: () -> Unit) {
    AndroidView(factory = NativeAdViewFactory(context, placement) {}, modifier = modifier)
}
