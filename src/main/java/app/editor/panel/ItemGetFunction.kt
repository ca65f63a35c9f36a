package app.editor.panel

/** Content type lookup for lazy list items: reads the item at the index and reports no specific type. */
class ItemGetFunction(val items: List<*>) : (Any?) -> Any? {
    override fun invoke(position: Any?): Any? {
        val index = (position as Number).toInt()
        // Reading the item makes an out-of-range index throw. The null result gives every item the
        // same content type.
        items[index]
        return null
    }
}
