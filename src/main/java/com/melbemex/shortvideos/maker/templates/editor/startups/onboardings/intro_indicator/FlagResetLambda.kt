/*
 * Suspend block that sets a Boolean flag to false only when the pager is not mid-scroll; during a
 * scroll the flag is left untouched for a later run.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class FlagResetLambda(
    private val pagerState: PagerState,
    private val target: MutableState<Boolean>
): suspend (CoroutineScope) -> Unit
        {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!pagerState.isScrollInProgress) {
            target.value = false
        }
    }
}
