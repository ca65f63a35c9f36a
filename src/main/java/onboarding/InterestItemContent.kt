package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.inapp.models.NewBoardingModel
import options.HowOftenOptionRow

/**
 * One option of the interests row, used by GoalsListBuilder: the option at the index, framed while
 * it is the selected one; a tap selects it, or clears the selection when it is already selected
 * (as InterestsNode's own row does).
 */
internal class InterestItemContent(
    private val goals: SnapshotStateList<NewBoardingModel>,
    private val node: InterestsNode,
    private val selectedState: MutableState<Int?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (row as (Int, Composer, Int) -> Unit)(index, composer, 0)
    }

    private val row: @Composable (Int) -> Unit = { index ->
        HowOftenOptionRow(
            context = node.context,
            boardingModel = goals[index],
            isEdited = selectedState.value == index,
            onItemClick = {
                selectedState.value = if (selectedState.value == index) null else index
            },
        )
    }
}
