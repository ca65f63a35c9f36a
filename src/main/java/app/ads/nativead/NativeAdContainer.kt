/*
 * Does the same job as NativeAdBanner, but through NativeOB3AdManager. A remembered
 * NativeAdViewFactory2 builds and registers the view, and a NativeAdVisibilityBinder applies the
 * current ad on update.
 */
package app.ads.nativead

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun NativeAdBanner2(
    isActive: MutableState<Boolean>,
    useLargeLayout: Boolean,
    context: Context,
    modifier: Modifier,
    onAdFailedToLoad: () -> Unit
) {
    // Fetched on every recomposition and used as a key for the binder below.
    val ad = NativeOB3AdManager.getNativeAd()

    AndroidView(
        factory = remember(useLargeLayout, context) {
            // Kept across recompositions while useLargeLayout and context stay the same.
            NativeAdViewFactory2(
                useLargeLayout = useLargeLayout,
                context = context,
                isActive = isActive,
                onAdFailedToLoad = onAdFailedToLoad
            )
        },
        modifier = modifier,
        update = remember(ad, context, useLargeLayout) {
            // Rebuilt whenever the ad reference, context or layout size changes.
            NativeAdVisibilityBinder(
                ad = ad,
                isActive = isActive,
                context = context,
                useLargeLayout = useLargeLayout
            )
        }
    )
}
