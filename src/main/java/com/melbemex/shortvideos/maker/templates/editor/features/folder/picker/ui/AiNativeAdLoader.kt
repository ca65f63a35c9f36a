/*
 * Requests the media-picker native ad through NativeAdPresenter. It wraps the two MutableState
 * flags it is given in callback objects that the presenter calls with a Boolean result.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import ads3.NativeAdPresenter
import app.remotes.Remotes

/**
 * The callbacks are cast to (Boolean) -> Unit without a generic check, so each must be a
 * one-argument function object or the cast fails at runtime.
 */
@Suppress("UNCHECKED_CAST")
class AiNativeAdLoader(
    private val context: Context,
    private val adShownState: MutableState<Boolean>,
    private val adLoadedState: MutableState<Boolean>
) {
    fun load() {
        // Remote flag picks which native ad placement key is used
        val adFeature = if (Remotes.enableAiPickerNativeBottom)
            "enable_ai_mediapicker_native_bottom"
        else "enable_ai_mediapicker_native_ad"

        // Both listeners get adShownState. Only PickerSelectionStateCallback also gets adLoadedState.
        NativeAdPresenter.loadMediaPickerAd(
            context = context,
            adCalledFrom = "inner",
            key = adFeature,
            onResult = PickerToggleCallback(adShownState) as (Boolean) -> Unit,
            onClicked = PickerSelectionStateCallback(adLoadedState, adShownState) as (Boolean) -> Unit
        )
    }
}
