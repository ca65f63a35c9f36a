/*
 * Suspend block that copies a true flag into a visibility state; a false flag leaves visibility
 * unchanged, so it can show but never hide.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class FlagSyncLambda(
    private val state: MutableState<Boolean>,
    private val visible: MutableState<Boolean>
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value) {
            visible.value = true
        }
    }
}
