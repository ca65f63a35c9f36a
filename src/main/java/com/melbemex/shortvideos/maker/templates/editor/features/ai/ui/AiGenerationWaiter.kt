package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.aiCreateWaitCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * The reel's wait for a rewarded ad still loading (aiCreateWaitCoroutine): [adLoading] shows
 * meanwhile; a watched ad runs [generate], a failed or unwatched one [fallback].
 */
class AiGenerationWaiter(
    private val adLoading: MutableState<Boolean>,
    private val context: Context,
    private val fallback: () -> Unit,
    private val generate: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = aiCreateWaitCoroutine(context, adLoading, generate, fallback)
}
