/*
 * Removes every layer from the view model whose animation name equals layerName, computing indices
 * from itemsState rather than from the layers being edited. Each removal and each skipped index is
 * logged, followed by the final count.
 */
package app.zaltania

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import app.dispatch.LogHandler2
import kotlinx.coroutines.flow.update
import editor.models.CutoutLayer
import app.util.DebugLog

class RemoveLayersAtIndicesAction(
  private val layerName: String,
  private val viewModel: CutoutsViewModel,
  private val itemsState: MutableState<List<CutoutLayer>>
) : () -> Unit {
  override fun invoke() {
    val currentItems = itemsState.value
    // Layers with no animation never match.
    val indices = currentItems.mapIndexedNotNull { index, layer ->
      if (layer.animation?.name == layerName) index else null
    }
    indices.toString()
    // Removing from the highest index down keeps lower indices valid: with matches at [1, 3],
    // removing 3 first leaves index 1 unchanged, whereas removing 1 first would shift the old 3 to
    // 2.
    val removalIndices = indices.reversed()
    DebugLog.write("CUSTOM_VM_LOG", "removeLayersAtIndices: indices=$removalIndices, totalBefore=${viewModel.layers.value.size}")
    viewModel.layers.update { layers ->
      val filtered = layers.toMutableList()
      removalIndices.forEach { idx ->
        if (idx in filtered.indices) {
          filtered.removeAt(idx)
          DebugLog.write("CUSTOM_VM_LOG", "removeLayersAtIndices: removed idx=$idx")
        } else {
          DebugLog.write("CUSTOM_VM_LOG", "removeLayersAtIndices: idx=$idx OUT OF BOUNDS — skipped")
        }
      }
      filtered
    }
    LogHandler2.logMessage(viewModel.layers.value.size, "removeLayersAtIndices: totalAfter=", "CUSTOM_VM_LOG")
  }
}
