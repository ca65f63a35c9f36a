package app.clips.category

import app.remote.templates.MiniTemplate

/**
 * Content-type lambda: touches the item at the index and reports no content type.
 */
class ListItemLookup(
    private val items: List<MiniTemplate>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing throws if index is outside items.
        items[index]
        return null
    }
}
