/*
 * Reads items at the argument's Int index, then always returns null.
 */
package app.colorpicker

class ListGetCallback(val items: List<*>) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        val index = (p1 as Number).toInt()
        items.get(index)
        return null
    }
}
