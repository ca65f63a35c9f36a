package app.editor.ui2

import app.di.CategoryBeanFactory

// Passes the index and the item at that index on to the mapper.
class IndexedItemMapper(
    @JvmField val mapper: CategoryBeanFactory,
    @JvmField val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A non-Number throws ClassCastException; an out-of-range index throws
        // IndexOutOfBoundsException.
        val index = (p1 as Number).toInt()
        val index1 = index
        val item = items[index]
        return mapper.invoke(index1, item)
    }
}
