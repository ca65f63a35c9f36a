/*
 * On disposal, resets the shared InnerNativeAdManager state: the ad goes to null and the loading
 * and displayed flags go to false.
 */
package app.language.selection

import androidx.compose.runtime.DisposableEffectResult
import app.nativead.InnerNativeAdManager

class AdStateDisposable : DisposableEffectResult {

    override fun dispose() {
        InnerNativeAdManager.nativeAdState.value = null
        InnerNativeAdManager.isLoadingState.value = false
        InnerNativeAdManager.isDisplayedState.value = false
    }
}
