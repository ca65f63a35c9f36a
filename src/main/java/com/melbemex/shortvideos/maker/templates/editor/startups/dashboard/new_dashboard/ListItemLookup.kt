package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import app.models.FrameSize

/** The lazy row's content type of the format at an index: all formats share one (null). */
class ListItemLookup(private val items: List<FrameSize>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an index outside the list.
        items[index]
        return null
    }
}
