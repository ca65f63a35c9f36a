package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.nativead.InnerNativeAdManager
import nativead.InnerNativeAd

/**
 * The picker's native ad above the grid: the held inner native ad filling its card, rebuilt when a
 * new ad arrives. expandedState (set by the picker's ad request) and adsVisibleState decide
 * whether the card shows; a failed ad view hides the placement.
 */
@Composable
fun MediaPickerNativeAd(context: Context, expandedState: MutableState<Boolean>, adsVisibleState: MutableState<Boolean>) {
    key(InnerNativeAdManager.nativeAdState.value) {
        InnerNativeAd(context, Modifier.fillMaxSize(), "media_picker_top") { expandedState.value = false }
    }
}
