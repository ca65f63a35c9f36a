package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import app.onboarding2.SwitchAction
import com.bumble.appyx.navigation.integration.NodeActivity
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.Node

/**
 * Parent node of the onboarding steps: shows one step at a time; each step's next callback
 * (ReceiverCallJ..N) calls onNext, and after the last step onboarding is marked done and the
 * dashboard opens (SwitchAction kind 0, as at the end of the intro).
 */
class OnBoardingNode(
    nodeContext: NodeContext,
    val activity: NodeActivity,
    stepBuilders: List<(NodeContext, OnBoardingNode) -> Node> = emptyList(),
) : Node(nodeContext) {

    private val steps: List<Node> = stepBuilders.map { it(nodeContext, this) }
    private val activeIndex = mutableIntStateOf(0)

    fun onNext() {
        if (activeIndex.intValue + 1 < steps.size) {
            activeIndex.intValue += 1
        } else {
            SwitchAction(activity, 0).invoke()
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        steps.getOrNull(activeIndex.intValue)?.Content(modifier)
    }
}
