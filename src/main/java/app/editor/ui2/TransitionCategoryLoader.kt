/*
 * Finds the first category in availableState that holds a transition named like the layer. It
 * copies the layer with that name, a directory from AdSettings and an intensity from
 * sizeState.e(), then posts it with the category name through postTransitionCoroutine in
 * viewModelScope. For example, with Motion [Zoom] and Blur [null], "Zoom" posts "Motion", while
 * "Spin" posts "Basic" because a null list never matches.
 */
package app.editor.ui2

import editor.models.TransitionLayer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.p0_2
import androidx.lifecycle.viewModelScope
import app.editor.post.postTransitionCoroutine
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.post.PostViewModel
import kotlinx.coroutines.launch
import app.effects.TransitionCategory
import app.util.AssetLoader

// Finds the category holding the layer's transition (default "Basic") and applies the updated layer
class TransitionCategoryLoader(
    private val transitionLayer: TransitionLayer,
    private val viewModel: PostViewModel,
    private val assetLoader: AssetLoader,
    private val availableState: MutableState<List<TransitionCategory>>,
    private val sizeState: p0_2
) : Function0<Unit>
{
    override fun invoke()
    {
        val key = transitionLayer.name
        val result = availableState.value.firstOrNull { category ->
            category.transitions?.any()
            { transition ->
                transition.name == key } == true
        }
        val categoryName = result?.categoryName ?: "Basic"
        val size = sizeState.e()
        val layer = transitionLayer.copy(
            selectedCategory = key,
            directory = AdSettings.directoryFor(key ?: ""),
            intensity = size
        )
        val event = assetLoader
        viewModel.viewModelScope.launch {
            postTransitionCoroutine(viewModel, categoryName, layer, event)
        }
    }
}
