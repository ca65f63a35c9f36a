/*
 * Adds one lazy list item per frame size. IndexedItemMapper supplies the item keys and
 * ListItemLookup the content types. Each item is drawn by GridItemContent for its index, using the
 * shared selecting, premium and selection states.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import app.models.FrameSize

class TemplatesRowContent(
    private val templates: List<FrameSize>,
    private val context: Context,
    private val openFrom: String,
    private val isSelecting: MutableState<Boolean>,
    private val isPremium: MutableState<Boolean>,
    private val onSelectedTemplate: MutableState<FrameSize?>
) {

    operator fun LazyListScope.invoke() {
        // Stable keys let items keep their state when the list changes. An empty list adds no
        // items.
        items(templates.size, IndexedItemMapper(IndexedFrameKey(), templates), ListItemLookup(templates)) { index ->
            GridItemContent(
                templates, context, openFrom, isSelecting, isPremium, onSelectedTemplate
            ).run { invoke(index) }
        }
    }
}
