/*
 * Composable that shows the onboarding native ad view from NativeAdViewFactory, built with the
 * source tag, inside an AndroidView.
 */
package app.nativead

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun NativeAdSection(adCalledFrom: String, modifier: Modifier) {
    AndroidView(
        factory = NativeAdViewFactory(adCalledFrom),
        modifier = modifier,
        update = EmptyViewCallbackB()
    )
}
