/*
 * An Appyx leaf node for an onboarding question screen. On entry it logs the screen once. It keeps
 * its own editable state list of the use-case items and renders them through ListLambdaDispatcher
 * kind 0 inside a LazyColumn that fills the free height. Below the list sits a primary button.
 * Both the button and system back call onNextClick, so this screen only moves forward.
 */
package app.onboarding

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import analytics.events.OnboardingEvents
import app.talnedor.processors.scaledDp
import app.components.ButtonLabelPrimary
import app.inapp.models.OnBoardingState
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode

class QuestionNode(
    nodeContext: NodeContext,
    context: Context,
    onNextClick: ReceiverCallL,
) : LeafNode(
    nodeContext = nodeContext,
) {

    val context : Context

    val onNextClick : ReceiverCallL

    init {
        this.context = context
        this.onNextClick = onNextClick
    }

    @Composable
    override fun Content(
        modifier: Modifier,
    ) {

        // Logged once when the screen enters the composition, not on each recomposition.
        LaunchedEffect(Unit) {
            OnboardingEvents.logOnboardingScreen("question_2")
        }

        // remember keeps one state list across recompositions, so toggled selections persist.
        // Since the elements are copied into a new list, the toggles replace entries here and not
        // in OnBoardingState.useCaseItems.
        val items = remember {
            mutableStateListOf(*OnBoardingState.useCaseItems.toTypedArray())
        }
        Column(
            modifier = modifier
                .then(
                    other = Modifier.fillMaxSize()
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            // The list content is the shared dispatcher's LazyColumn branch
            @Suppress("UNCHECKED_CAST")
            val listContent = remember {
                // At runtime the dispatcher is a one-argument function, so LazyColumn calls it
                // with the scope as that argument and kind 0 runs. remember gives LazyColumn the
                // same content object on each recomposition.
                ListLambdaDispatcher(0, items) as LazyListScope.() -> Unit
            }
            // weight(1f) gives the list only the Column's leftover height, which keeps the button
            // Box below it on screen.
            LazyColumn(
                modifier = Modifier
                    .padding(scaledDp(12))
                    .fillMaxWidth()
                    .weight(1f),
                content = listContent,
            )
            Box(
                modifier = Modifier
                    .padding(scaledDp(12)),
            ) {
                ButtonLabelPrimary(
                    onClick = { this@QuestionNode.onNextClick() }
                )
            }
        }
        // System back is handled the same way as the button: it calls onNextClick rather than
        // leaving the screen.
        BackHandler(onBack = { this.onNextClick() })
    }
}
