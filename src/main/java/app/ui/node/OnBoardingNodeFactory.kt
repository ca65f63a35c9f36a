package app.ui.node

import app.onboarding.OnBoardingNode
import com.bumble.appyx.navigation.integration.NodeFactory
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.Node
import com.bumble.appyx.navigation.integration.NodeActivity

/**
 * Every node this factory creates receives the same activity passed in here.
 */
class OnBoardingNodeFactory(
    val activity: NodeActivity
) : NodeFactory {

    override fun create(nodeContext: NodeContext): Node =
        OnBoardingNode(nodeContext, activity)

}
