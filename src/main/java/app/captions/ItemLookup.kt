package app.captions

import lists.CaptionList

/**
 * invoke always returns null. Only List.get's index check has an effect, so an out-of-range index
 * throws.
 */
class ItemLookup(items: CaptionList) : (Int) -> Any? {
    private val items: List<*> = items

    override fun invoke(index: Int): Any? {
        // The element is only read so that an invalid index still fails.
        items[index]
        return null
    }
}
