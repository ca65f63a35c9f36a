package app.editor.ui2

// Passes the index and the item at that index on to the handler.
class IndexedItemAction(
    @JvmField val handler: CategoryNameMapper,
    @JvmField val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Throws ClassCastException for a non-Number argument and IndexOutOfBoundsException for a
        // bad index.
        val index = (p1 as Number).toInt()
        val index1 = index
        val item = items[index]
        return handler.invoke(index1, item as app.effects.TransitionCategory)
    }
}
