/*
 * Hands H_2.c the layer count, an IndexProbeTwo over the list and a v_2 wrapping LayerItemContent,
 * so the column is built from one list.
 */
package app.zaltania

import L.H_2
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import editor.models.CutoutLayer
import r0.v_2

/**
 * Builder for the vertical cutouts list lazy column: one item per layer in [itemsState].
 */
class CutoutsLazyColumnBuilder(
  private val itemsState: MutableState<List<CutoutLayer>>,
  private val scale: Double,
  private val viewModel: CutoutsViewModel
) : Function1<H_2, Unit> {
  override fun invoke(lazyColumn: H_2) {
    // Size, probe and content all use this single snapshot, so their indices agree with each
    // other.
    val list = itemsState.value
    val size = list.size
    val indexProbe = IndexProbeTwo(list)
    val itemContent = LayerItemContent(list, scale, viewModel)
    lazyColumn.c(
      size,
      null,
      indexProbe,
      v_2(
        2039820996,
        itemContent,
        true
      )
    )
  }
}
