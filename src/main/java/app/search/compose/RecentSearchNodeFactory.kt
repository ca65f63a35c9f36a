/*
 * Node factory that builds a new RootSearchNode from each NodeContext it receives, passing along
 * the RecentSearchActivity it was constructed with.
 */
package app.search.compose

import com.bumble.appyx.navigation.integration.NodeFactory
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.Node
import com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.searches.RecentSearchActivity

class RecentSearchNodeFactory(
    private val activity: RecentSearchActivity,
) : NodeFactory {
    override fun create(nodeContext: NodeContext): Node =
        RootSearchNode(
            nodeContext,
            activity
        )
}
