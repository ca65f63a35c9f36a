package app.editor.ui2

// Reads the item at the index and always returns null.
class ItemIndexValidator(
    @JvmField val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        // The value is ignored; the read only throws IndexOutOfBoundsException for an invalid
        // index.
        items[index]
        return null
    }
}
