/*
 * Content-type lambda for the LazyRow that returns null for every index.
 */
package app.dashboard.projects

class ItemIndexCallback(private val items: List<Any?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val i = (p1 as Number).toInt()
        val item = items[i]
        return null
    }
}
