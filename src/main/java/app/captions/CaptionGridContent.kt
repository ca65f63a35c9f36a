/*
 * Builds a callback that, given a scope, adds one grid entry for each CaptionStyle value. It
 * passes the entry count and an ItemLookup over the entries to `a`. It also passes content built
 * by v_2 around a CaptionListItem, which carries the selected style, colors, index function and
 * list.
 */
package app.captions

import M.N_2
import r0.v_2
import app.ui.theme.AppColors
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle

fun CaptionStyle.mkdirs(
    cyclicIterator: AppColors,
    index: (Any) -> Any,
    abstractSet: List<Any>
): Function1<N_2, Unit> {
    val selectedStyle = this
    val invert = CaptionStyle.entries
    val itemListSize = invert.size

    // Lays out one grid item per caption style
    return object : Function1<N_2, Unit> {
        override fun invoke(scope: N_2) {
            val lazyGridScope = scope
            val size = itemListSize
            val selector = ItemLookup(invert)
            // The receiver style is captured here as the selected one for every item.
            val filesDeque = CaptionListItem(invert, selectedStyle, cyclicIterator, index, abstractSet)
            val useContent = true
            val statements = v_2(-1117249557, filesDeque, useContent)
            lazyGridScope.a(size, null, selector, statements)
        }
    }
}
