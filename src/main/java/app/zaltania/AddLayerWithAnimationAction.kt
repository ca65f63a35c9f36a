/*
 * Appends a new CutoutLayer(206) to the view model's layers, then gives the last layer a
 * CutoutLayerAnimation built from animationName and 20. Finally it logs the resulting layer count.
 */
package app.zaltania

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import kotlinx.coroutines.flow.update
import editor.models.CutoutLayer
import editor.models.CutoutLayerAnimation
import app.util.DebugLog

class AddLayerWithAnimationAction(
  private val viewModel: CutoutsViewModel,
  private val animationName: String
) : () -> Unit {
  override fun invoke() {
    val newLayer = CutoutLayer(206)

    viewModel.layers.update { layers ->
      layers + newLayer
    }

    // The index is read after the first update, so the second update targets whatever layer is
    // last at that moment.
    val lastIndex = viewModel.layers.value.lastIndex
    val animation = CutoutLayerAnimation(animationName, 20)

    viewModel.layers.update { layers ->
      layers.mapIndexed { index, layer ->
        if (index == lastIndex) {
          layer.copy(animation = animation)
        } else {
          layer
        }
      }
    }

    DebugLog.write("CUSTOM_VM_LOG", "addLayerWithAnimation: name=$animationName, totalLayers=${viewModel.layers.value.size}")
  }
}
