package app.effects2

class ItemIndexCheck(
    val items: ArrayList<Any>
) : (Int) -> Any? {

    /**
     * Returns null for every valid index; an index out of range throws.
     */
    override fun invoke(it: Int): Any? {
        // The item is only looked up; no value is produced for it
        items[it]
        return null
    }
}
