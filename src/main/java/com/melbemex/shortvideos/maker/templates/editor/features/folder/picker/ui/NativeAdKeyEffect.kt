/*
 * Starts loading the media picker's native ad and picks its config key from
 * Remotes.nativeAdAtBottom. The result callback and the click callback both wrap
 * nativeAdEnabledState, the state MediaPickerContent checks before it shows the ad.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import app.audio.trim.ToggleOrPickerHandler
import android.content.Context
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ValueChangeHandler
import ads3.NativeAdPresenter
import app.remotes.Remotes

@Suppress("UNCHECKED_CAST")
fun NativeAdKeyEffect(
    context: Context,
    nativeAdEnabledState: MutableState<Boolean>
) {

    val adKey = if (Remotes.nativeAdAtBottom) {
        "enable_mediapicker_native_bottom"
    } else {
        "enable_mediapicker_native_ad"
    }
    // The casts present the handler objects as (Boolean) -> Unit callbacks; the annotation
    // silences their unchecked warnings.
    NativeAdPresenter.loadMediaPickerAd(
        context = context,
        adCalledFrom = "inner",
        key = adKey,
        onResult = ValueChangeHandler(nativeAdEnabledState, 1) as (Boolean) -> Unit,
        onClicked = ToggleOrPickerHandler(nativeAdEnabledState, 1) as (Boolean) -> Unit
    )
}
