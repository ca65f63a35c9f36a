/*
 * Loads the media picker native ad. A remote flag chooses the config key, and two callbacks update
 * the bottom and inner ad visibility states.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import ads3.NativeAdPresenter
import androidx.compose.runtime.MutableState
import app.remotes.Remotes

@Suppress("UNCHECKED_CAST")
internal class NativeAdSetupJob(private val context: Context,
    private val bottomAd: MutableState<Boolean>,
    private val innerAd: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // When nativeAdAtBottom is set, the bottom key is used; otherwise the default media picker
        // ad key is used.
        val remoteKey = if(Remotes.nativeAdAtBottom) "enable_mediapicker_native_bottom" else "enable_mediapicker_native_ad"

        NativeAdPresenter.loadMediaPickerAd(context = context,
            adCalledFrom = "inner",
            key = remoteKey,
            onResult = PickerToggleCallback(bottomAd) as (Boolean) -> Unit,
            onClicked = PickerSelectionStateCallback(innerAd, bottomAd) as (Boolean) -> Unit)
    }
}
