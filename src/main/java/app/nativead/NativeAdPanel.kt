/*
 * Composable that embeds a view built by NativeAdOrRowLambda from the source tag and the caller's
 * callback.
 */
package app.nativead

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.dispatch.ViewFunction
import app.editor.panel.NativeAdOrRowLambda

@Composable
fun NativeAdPanel(
    context: Context,
    modifier: Modifier, adCalledFrom: String, nativeAdOrRowLambda: () -> Unit
) {
    // Nothing is emitted while no ad is held and none is loading, so the slot takes no space until
    // an ad exists or a load is under way.
    if(InnerNativeAdManager.nativeAdState.value == null && InnerNativeAdManager.isLoadingState.value == false){
        return
    }
    AndroidView(
        factory = NativeAdOrRowLambda( 1, adCalledFrom, nativeAdOrRowLambda ),
        modifier = modifier,
        update = ViewFunction(2)
    )
}
