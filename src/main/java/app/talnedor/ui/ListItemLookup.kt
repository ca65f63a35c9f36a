package app.talnedor.ui

import kotlin.jvm.functions.Function1

// Content type of an item: the item is read, every item gets the same null type
class ListItemLookup(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The result is unused, but get still throws for an index outside the list.
        items.get(index)
        return null
    }
}
