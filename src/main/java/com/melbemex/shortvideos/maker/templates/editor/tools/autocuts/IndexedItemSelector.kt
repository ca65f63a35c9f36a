/*
 * Adapts a two-argument handler to an index lookup, passing the index and the item at that index.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

internal class IndexedItemSelector(
    private val selectHandler: TitleOrBackoffFunction,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return selectHandler(index, items[index])
    }
}
