/*
 * Fills a LazyListScope with one item per goal, each drawn by a composable lambda wrapping
 * InterestItemContent, which gets the goals, the node and the shared selected-index state.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.currentComposer
import app.inapp.models.NewBoardingModel
import paywall.coins.ItemGetter as ItemSelector

internal class GoalsListBuilder(
    private val node: InterestsNode,
    private val selectedState: MutableState<Int?>,
    private val goals: SnapshotStateList<NewBoardingModel>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // One instance is made per invoke and shared by every item, which passes its own index and
        // changed flags of 0.
        val content = composableLambdaInstance(
                    2039820996,
                    true,
                    InterestItemContent(goals, node, selectedState)
                )
        // A null key makes the list key its items by position.
        p1.items(
            count = goals.size,
            key = null,
            contentType = ItemSelector(goals),
            // Handed on through a plain lambda: a cast of the ComposableLambda to the item's
            // function type fails at run time.
            itemContent = { index -> content.invoke(this, index, currentComposer, 0) }
        )
    }
}
