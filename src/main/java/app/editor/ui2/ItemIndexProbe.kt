package app.editor.ui2

// Reads the item at the index and always returns null.
class ItemIndexProbe(
    @JvmField val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        // The result is discarded; this read only throws on an out-of-range index.
        items[index]
        return null
    }
}
