/*
 * Mirrors the column builder, but takes a fixed items list, and its LayerListItemContent also
 * receives selectionMap and itemsState.
 */
package app.zaltania

import L.H_2
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import editor.models.CutoutLayer
import r0.v_2

class CutoutsLazyRowBuilder(
  private val items: List<CutoutLayer>,
  private val selectionMap: LinkedHashMap<Any, Any>,
  private val viewModel: CutoutsViewModel,
  private val itemsState: MutableState<List<CutoutLayer>>
) : Function1<H_2, Unit> {
  override fun invoke(lazyListScope: H_2) {
    // The count comes from items, not itemsState, so the row length matches the list given at
    // construction even if itemsState has changed since.
    val size = items.size
    val indexProbe = IndexProbe(items)
    val itemContent = LayerListItemContent(items, selectionMap, viewModel, itemsState)
    lazyListScope.c(
      size,
      null,
      indexProbe,
      v_2(
        802480018,
        itemContent,
        true
      )
    )
  }
}
