package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.content.Context
import app.util.AnrLog
import app.util.UiUtils
import ads3.NativeAdPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Cancelling the caller's job during either wait stops the load from being requested.
 */
suspend fun pickerPreloadCoroutine(context: Context) {
    // Waits until the main thread is idle, then a further 1.2s before
    // preloading the media-picker's native ad.
    withContext(Dispatchers.Main.immediate) {
        UiUtils.awaitMainThreadIdle()
    }
    delay(1200L)
    AnrLog.logAnr("[F6] dashboard idle +1200ms → media-picker native preload")
    // Both result callbacks are empty, so the outcome is not acted on here.
    NativeAdPresenter.loadMediaPickerAd(
        context,
        "inner",
        "enable_allow_picker_native_preload",
        {},
        {}
    )
}
