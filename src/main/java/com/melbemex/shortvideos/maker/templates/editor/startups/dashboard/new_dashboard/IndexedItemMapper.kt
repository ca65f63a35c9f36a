package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import app.models.FrameSize

/** The lazy row's key of the format at an index, from the index and the format itself. */
class IndexedItemMapper(
    private val key: (Int, FrameSize) -> Any,
    private val items: List<FrameSize>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
