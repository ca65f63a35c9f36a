package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * The selected-files row's drag step (ScrollAndPrefsLambda launches it, as DraftSelectionBottomBar's
 * scrollable does): scrolls the list by the inverted delta.
 */
class AnimateScrollBackEffect(
    private val listState: LazyListState,
    private val offset: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollBy(-offset)
    }
}
