package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The export's wait for a rewarded ad still loading when Watch ad was tapped (WatchAdAction): runs
 * AdWaitExportFlow, which shows the ad once it loads or falls back to the interstitial.
 */
class AwaitRewardedAdJob(
    private val adLoaded: MutableState<Boolean>,
    private val adFailed: MutableState<Boolean>,
    private val adLoading: MutableState<Boolean>,
    private val context: Context,
    private val failedAdId: MutableState<String>,
    private val uiState: UIStateControlsViewModel,
    private val adShown: MutableState<Boolean>,
    private val waitDone: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdWaitExportFlow(adLoaded, adFailed, adLoading, context, failedAdId, uiState, adShown, waitDone)
    }
}
