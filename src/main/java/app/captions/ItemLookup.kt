package app.captions

import kotlin.enums.EnumEntries

/**
 * invoke always returns null. Only List.get's index check has an effect, so an out-of-range index
 * throws.
 */
class ItemLookup(items: EnumEntries<*>) : (Int) -> Any? {
    private val items: List<*> = items

    override fun invoke(index: Int): Any? {
        // The element is only read so that an invalid index still fails.
        items[index]
        return null
    }
}
