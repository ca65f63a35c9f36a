package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import androidx.compose.runtime.mutableStateOf

/** The AI generation's rewarded ad as its silent pre-load reports it: loaded, or failed (a timeout counts as failed). */
object RewardAdState {
    val isLoaded = mutableStateOf(false)
    val isFailed = mutableStateOf(false)
}
