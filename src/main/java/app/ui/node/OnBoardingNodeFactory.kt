package app.ui.node

import app.onboarding.OnBoardingNode
import app.onboarding.QuestionNode
import app.onboarding.ReceiverCallL
import com.bumble.appyx.navigation.integration.NodeFactory
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.Node
import com.bumble.appyx.navigation.integration.NodeActivity

/**
 * Every node this factory creates receives the same activity passed in here. The steps are the
 * onboarding nodes of app.onboarding whose next callback (ReceiverCallJ..N) goes to the parent;
 * of those, the use-case question is in the build now (the intro videos, OnboardingVideoNode, and
 * the hold screen wait: not compiling yet; VideoOnboardingNode and QuestionOptionsNode stand
 * nowhere in the tree).
 */
class OnBoardingNodeFactory(
    val activity: NodeActivity
) : NodeFactory {

    override fun create(nodeContext: NodeContext): Node =
        OnBoardingNode(
            nodeContext,
            activity,
            listOf({ context, parent -> QuestionNode(context, activity, ReceiverCallL(parent)) }),
        )

}
