/*
 * Reads the list entry at the given index, then returns null.
 */
package paywall.coins

class ItemGetter(private val items: List<*>): Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
