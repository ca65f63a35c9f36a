package foryou

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dispatch.IndexedThunk6
import com.bumble.appyx.components.spotlight.Spotlight
import com.bumble.appyx.components.spotlight.SpotlightModel
import com.bumble.appyx.components.spotlight.ui.slider.SpotlightSlider
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.Node

/**
 * The editor's music sheet: a spotlight over its pages, of which the backend's tracks
 * ([ForYouNode]) are in the build. [action] closes the sheet once a track is used.
 */
class RootAudioNode(
    nodeContext: NodeContext,
    @JvmField val action: () -> Unit,
) : Node(nodeContext) {

    enum class Page { ForYou }

    private val model = SpotlightModel(Page.entries, ForYouNode.DEFAULT_INDEX.toFloat())
    val spotlight = Spotlight(model) { SpotlightSlider(it, model.currentState) }

    private val forYouNode = ForYouNode(nodeContext, IndexedThunk6(this, 3))

    @Composable
    override fun Content(modifier: Modifier) {
        val state = model.currentState
        when (state.elements[state.activeIndex.toInt()]) {
            Page.ForYou -> forYouNode.Content(modifier)
        }
    }
}
