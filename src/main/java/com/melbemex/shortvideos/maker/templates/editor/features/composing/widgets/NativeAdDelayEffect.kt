/*
 * After 100 ms, asks NativeAdPresenter for the "inner" media picker ad under
 * "enable_export_video_native_ad", passing a StateSetter over enableDownloadfallback and a
 * FallbackAction.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import androidx.compose.runtime.MutableState
import ads3.NativeAdPresenter
import callbacks.FallbackAction
import kotlinx.coroutines.delay

internal suspend fun NativeAdDelayEffect(context: Context, enableDownloadfallback: MutableState<Boolean>) {

    delay(100)

    NativeAdPresenter.loadMediaPickerAd(
        context,
        "inner",
        "enable_export_video_native_ad",
        StateSetter(enableDownloadfallback, 0),
        FallbackAction(6)
    )
}
