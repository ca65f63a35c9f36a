/*
 * Adapts a two-argument handler to an index lookup, passing the index and the item at that index.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

internal class IndexedItemRenderer(
    private val renderHandler: CategoryLabelFunction,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return renderHandler(index, items[index])
    }
}
