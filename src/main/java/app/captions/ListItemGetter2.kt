/*
 * Reads the entry at the given index, so a bad index throws, but it always returns null.
 */
package app.captions

import kotlin.enums.EnumEntries

class ListItemGetter2(items: EnumEntries<*>) : Function1<Number, Any?> {
    val items: List<*> = items

    override fun invoke(it: Number): Any? {
        items.get(it.toInt())
        return null
    }
}
