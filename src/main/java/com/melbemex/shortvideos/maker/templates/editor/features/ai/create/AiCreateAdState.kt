/*
 * Holds app-wide Compose state flags for gating AI generation behind a rewarded ad, and starts a
 * background ad load. Any composable reading these values recomposes when preloadRewardedAd or its
 * callbacks change them.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import ads.rewarded.RewardedAdManager
import app.util.DebugLog

// Ad gating state
val adLoading = mutableStateOf(false)
val adShowing = mutableStateOf(false)
val adRewardEarned = mutableStateOf(false)
val pendingPrompt = mutableStateOf("")
val adTriggered = mutableStateOf(false)

fun preloadRewardedAd(activity: ComponentActivity, adUnitId: String) {
    // Returns without doing anything while a load or show is running, so repeated calls never
    // start a second load.
    if (!adLoading.value && !adShowing.value) {
        adLoading.value = true
        adRewardEarned.value = false
        adTriggered.value = true
        pendingPrompt.value = ""
        RewardAdState.isLoaded.value = false
        RewardAdState.isFailed.value = false
        DebugLog.write("EXPORT_FLOW_LOG", "Triggering silent pre-load for rewarded ad from generate_ai")
        RewardedAdManager.loadRewardedAd(
            adUnitId = adUnitId,
            adCalledFrom = "generate_ai",
            activity = activity,
            adLoadedResponse = { loaded -> adLoading.value = false; RewardAdState.isLoaded.value = loaded; RewardAdState.isFailed.value = !loaded },
            adErrorMessage = { adLoading.value = false }
        )
    }
}
