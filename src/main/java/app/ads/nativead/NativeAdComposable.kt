/*
 * Hosts the native ad view in Compose. A remembered factory builds the view, and an update
 * callback shows or hides the placeholder and ad containers, based on the ad read from
 * NativeAdManager.
 */
package app.ads.nativead

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun NativeAdBanner(
    isActive: MutableState<Boolean>,
    useLargeLayout: Boolean,
    context: Context,
    modifier: Modifier,
    onAdFailedToLoad: () -> Unit
) {
    // Read again on each recomposition, and also used as a key for the update callback below.
    val ad = NativeAdManager.getLoadedAd()

    AndroidView(
        factory = remember(useLargeLayout, context) {
            // Remembered per layout size and context, so the same factory object is reused until
            // either one changes.
            NativeAdViewFactory(
                useLargeLayout = useLargeLayout,
                context = context,
                isActive = isActive,
                onAdFailedToLoad = onAdFailedToLoad
            )
        },
        modifier = modifier,
        update = remember(ad, context, useLargeLayout) {
            // A different ad, context or layout size gives a new updater instance.
            NativeAdVisibilityUpdater(
                ad = ad,
                isActive = isActive,
                context = context,
                useLargeLayout = useLargeLayout
            )
        }
    )
}
