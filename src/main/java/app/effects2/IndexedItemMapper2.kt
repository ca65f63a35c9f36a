/*
 * Returns mapper(index, items[index]); an out-of-range index throws IndexOutOfBoundsException.
 */
package app.effects2

class IndexedItemMapper2(
    val mapper: (Int, Any) -> Any,
    val items: ArrayList<Any>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item: Any = items[index]
        return mapper(index, item)
    }
}
