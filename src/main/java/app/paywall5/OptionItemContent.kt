package app.paywall5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import app.inapp.models.InAppOptionModel
import app.paywall8.InAppOptionCard
import app.paywall8.InAppOptionCompact
import app.remotes.Remotes

/**
 * OptionItemContent - Composable for individual option item
 *
 * Renders a pricing option card with selection state.
 */
class OptionItemContent(
    val options: List<InAppOptionModel>,
    val selectedIndex: MutableIntState
) {

    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
            // This throws when index is beyond the list.
            val option = options[index]
            val isSelected = selectedIndex.intValue == index

            val useCompactLayout = Remotes.useCompactLayout

            // The select action is recreated only when the index changes. Writing selectedIndex
            // recomposes every item that reads it, which moves the highlight.
            val selectAction = remember(index) { { selectedIndex.intValue = index } }
            if (useCompactLayout) {
                InAppOptionCompact(option, isSelected, selectAction)
            } else {
                InAppOptionCard(option, isSelected, selectAction)
            }
    }
}
