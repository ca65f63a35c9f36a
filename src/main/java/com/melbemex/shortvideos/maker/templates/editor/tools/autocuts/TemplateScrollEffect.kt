/*
 * Scrolls the list back to its first item with an animation and suspends until the scroll
 * finishes.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.foundation.lazy.LazyListState

suspend fun TemplateScrollEffect(
    listState: LazyListState,
) {
    listState.animateScrollToItem(0)
}
