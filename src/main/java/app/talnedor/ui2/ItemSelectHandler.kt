package app.talnedor.ui2

import kotlin.Pair

// Content type of a color item in the lazy list; there is none, so always null
class ItemSelectHandler(
    private val items: List<Pair<String, Int>>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Still throws for an out-of-range index; the item itself is unused.
        items[index]
        return null
    }
}
