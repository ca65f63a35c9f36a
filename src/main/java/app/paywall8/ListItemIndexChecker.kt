package app.paywall8

// Content type for each list item: the item is looked up and no type is given.
class ListItemIndexChecker(list: ArrayList<*>) : (Number) -> Any? {
    private val items: List<*> = list
    override fun invoke(index: Number): Any? {
        // Throws for an out-of-range index; otherwise the type is null.
        items[index.toInt()]
        return null
    }
}
