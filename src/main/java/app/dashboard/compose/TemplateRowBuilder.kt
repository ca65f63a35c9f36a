/*
 * Fills a lazy row with one item per template, or none when the list is empty. In
 * LazyListScope.items order, IndexedItemContent with TemplateItemKey gives keys, ItemKeyMapper
 * gives content types, and ListItemRenderer draws each cell.
 */
package app.dashboard.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.remote.templates.MiniTemplate

class TemplateRowBuilder(
    private val templates: List<MiniTemplate>,
    private val onEmpty: () -> Unit,
    private val context: Context
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        val keyFunction = TemplateItemKey()
        lazyRow.items(templates.size, IndexedItemContent(keyFunction, templates), ItemKeyMapper(templates),
            r0.v_2(2039820996, ListItemRenderer(templates, onEmpty, context), true)
        )
    }
}
