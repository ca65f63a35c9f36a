/*
 * A one-argument callback over two bound values, whose meaning depends on kind. Kind 0 passes
 * them, with the argument as a Throwable, to sv.a. Any other kind treats them as an image editor
 * view model and a state, and adds one lazy-row item per tool entry.
 */
package app.dispatch

import app.imageeditor.IndexedItemLookup
import app.imageeditor.ToolItemContent
import app.imageeditor.data.ToolItemList
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import composition.TrackedLambda
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import ui.lazy.layout.LazyListScope
import yads.sv
import yads.vv

/**
 * Single-argument function with two bound values; the last kind fills a lazy row with the
 * tool items.
 */
class LazyRowBuilder2(
    @JvmField val kind: Int, @JvmField val selectedColor: Any?, @JvmField val onColorSelected: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> sv.a(selectedColor as vv, onColorSelected as sv, p1 as Throwable)
            else -> {
                val viewModel = selectedColor as ImageEditorViewModel
                val state = onColorSelected as androidx.compose.runtime.s0_2
                val scope = p1 as LazyListScope
                val items: List<Pair<String, Int>> = ToolItemList.items
                val size = items.size
                // The lookup and the content get the same list whose size sets the item count, so
                // item index i maps to the same tool entry in each.
                val lookup = IndexedItemLookup(items)
                val content = ToolItemContent(items, viewModel, state)
                scope.items(size, null, lookup, TrackedLambda(802480018, content, true))
                Unit
            }
        }
    }
}
