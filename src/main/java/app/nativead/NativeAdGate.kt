/*
 * Composable that shows the loading layout in an AndroidView and hands its update step the context
 * together with the native ad and loading states held by InnerNativeAdManager.
 */
package app.nativead

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.b_2

@Composable
fun NativeAdGate(
    isActive: MutableState<Boolean>,
    adCalledFrom: String,
    adKey: String,
    context: Context,
    modifier: Modifier,
    onAdFailedToLoad: () -> Unit
) {
    // remember takes the manager's state holders once, so later recompositions reuse the same
    // objects instead of reading the manager again.
    val currentNativeAd = remember { InnerNativeAdManager.nativeAdState }
    val isLoading = remember { InnerNativeAdManager.isLoadingState }

    AndroidView(
        factory = LoadingViewFactory(),
        modifier = modifier,
        update = b_2(
            1,
            context,
            currentNativeAd,
            isLoading
        )
    )
}
