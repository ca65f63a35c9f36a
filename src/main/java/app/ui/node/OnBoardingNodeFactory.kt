package app.ui.node

import app.onboarding.OnBoardingNode
import app.onboarding.OnHoldNode
import app.onboarding.OnboardingVideoNode
import app.onboarding.QuestionNode
import app.onboarding.ReceiverCallJ
import app.onboarding.ReceiverCallL
import app.onboarding.ReceiverCallN
import com.bumble.appyx.navigation.integration.NodeFactory
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.Node
import com.bumble.appyx.navigation.integration.NodeActivity

/**
 * Every node this factory creates receives the same activity passed in here. The steps are the
 * onboarding nodes of app.onboarding whose next callback (ReceiverCallJ..N) goes to the parent:
 * the intro videos, the use-case question and the hold screen, in the order of their callbacks.
 */
class OnBoardingNodeFactory(
    val activity: NodeActivity
) : NodeFactory {

    override fun create(nodeContext: NodeContext): Node =
        OnBoardingNode(
            nodeContext,
            activity,
            listOf(
                { context, parent -> OnboardingVideoNode(context, activity, ReceiverCallJ(parent)) },
                { context, parent -> QuestionNode(context, activity, ReceiverCallL(parent)) },
                { context, parent -> OnHoldNode(context, activity, ReceiverCallN(parent)) },
            ),
        )

}
