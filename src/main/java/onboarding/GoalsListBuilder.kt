package onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.inapp.models.NewBoardingModel

internal class GoalsListBuilder(
    private val node: InterestsNode,
    private val selectedState: MutableState<Int?>,
    private val goals: SnapshotStateList<NewBoardingModel>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // key = null keys items by position, so selections stored as indices match rows only while
        // goals keeps its order.
        p1.items(
            count = goals.size,
            key = null,
            contentType = ItemSelector(goals),
            itemContent =
                composableLambdaInstance(
                    2039820996,
                    true,
                    InterestItemContent(goals, node, selectedState)
                )
        )
    }
}
