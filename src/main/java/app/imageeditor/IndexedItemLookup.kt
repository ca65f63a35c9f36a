package app.imageeditor

// Content type lookup for the colour items; always null.
class IndexedItemLookup (
    val colors: List<*>
)  :  (Int) -> Any?  {
    override fun invoke(index: Int): Any? {
        // The list is still indexed, so an out-of-range index throws before null is returned.
        colors[index]
        return null
    }
}
