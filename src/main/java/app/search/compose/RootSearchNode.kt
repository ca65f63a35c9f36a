package app.search.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.categories.SearchTemplatesNode
import com.bumble.appyx.components.spotlight.Spotlight
import com.bumble.appyx.components.spotlight.SpotlightModel
import com.bumble.appyx.components.spotlight.ui.slider.SpotlightSlider
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.Node
import com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.searches.RecentSearchActivity

/**
 * The search screen's root: a spotlight over the recent searches (index 0) and the results of a
 * submitted search (index 1, "ChildsNode"). RootSearchRouteHandler moves between them; going back
 * from the results returns to the recent searches.
 */
class RootSearchNode(
    nodeContext: NodeContext,
    val activity: RecentSearchActivity,
) : Node(nodeContext) {

    enum class NavTarget { RecentSearch, ChildsNode }

    private val model = SpotlightModel(listOf(NavTarget.RecentSearch, NavTarget.ChildsNode))
    val spotlight = Spotlight(model) { SpotlightSlider(it, model.currentState) }

    private val recentSearchNode = RecentSearchNode(nodeContext, activity, RootSearchRouteHandler(this))
    private val resultsNode = SearchTemplatesNode(nodeContext, activity, CollapseAction(this))

    @Composable
    override fun Content(modifier: Modifier) {
        val state = model.currentState
        BackHandler(enabled = state.activeIndex != 0f, onBack = DeactivateAction(this))
        when (state.elements[state.activeIndex.toInt()]) {
            NavTarget.RecentSearch -> recentSearchNode.Content(modifier)
            NavTarget.ChildsNode -> resultsNode.Content(modifier)
        }
    }
}
