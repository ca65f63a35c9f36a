package app.captions

/**
 * An index out of range throws from the list access, and the result is always null.
 */
class ChoiceLookupFunction(private val funcValues: List<*>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // the lookup only checks the index; no value is returned
        funcValues[index]
        return null
    }
}
