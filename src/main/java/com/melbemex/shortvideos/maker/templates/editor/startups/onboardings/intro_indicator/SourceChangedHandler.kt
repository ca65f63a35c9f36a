/*
 * Handles a source string by launching a coroutine in the given scope that calls
 * safeFinishScrollingToLastUnseenPage with the pages, the source, onFinish and both states.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.inapp.models.ScreenContent
import kotlin.Unit

class SourceChangedHandler(
    private val scope: CoroutineScope,
    private val visibleState: MutableState<Boolean>,
    private val pagerState: PagerState,
    private val pages: List<ScreenContent.Content2>,
    private val onFinish: () -> Unit,
    private val loadingState: MutableState<Boolean>

): (String) -> Unit {

    override fun invoke(rawSource: String) {
        // Nothing is launched while visibleState is true, so sources that arrive during that time
        // are dropped, not queued.
        if (!visibleState.value) {
            scope.launch {
                pagerState.safeFinishScrollingToLastUnseenPage(
                    pages = pages,
                    source = rawSource,
                    onFinish = onFinish,
                    visible = loadingState,
                    active = visibleState,
                )
            }
        }
    }
}
