/*
 * Shows an onboarding step where the user picks at most two style vibes from a two-column grid of
 * image options, then moves on. The options are copied from OnboardingImageLists.vibeImages into a
 * snapshot list. A second list records the selected indices in the order they were picked, so the
 * oldest can be dropped when a third is tapped. Both the arrow button and system back run
 * handleNextClick, which logs the picks to analytics and then calls onNextClick.
 */
package onboarding

import analytics.events.ScreenViewEvents
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.paywall8.showAlignedIcon
import app.compose.lambdas.VerticalSpacer
import app.inapp.models.NewBoardingModel
import app.inapp.models.OnboardingImageLists
import dimens.sdp
import dimens.ssp
import app.ui.theme.appColors
import app.ui.fonts.appFontFamily
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import options.HowOftenOptionRow

/**
 * Leaf navigation node. The context is kept for loading strings while logging, and onNextClick is
 * the caller's hook for leaving this step.
 */
class VibesNode(
    nodeContext: NodeContext,
    private val context: Context, private val onNextClick: () -> Unit,
) : LeafNode(nodeContext) {
    @Composable
    override fun Content(modifier: Modifier) {
        // This call sits in the composable body, so the screen view is logged each time Content
        // composes, not only once per visit.
        ScreenViewEvents.logScreenView("Creater Stylevibes")
        val gridState = rememberLazyGridState()
        // Remembered so the selection flags survive recomposition. Entries are replaced with
        // copies rather than changed in place, and that replacement is what makes the grid redraw
        // a changed item.
        val list = remember {
            mutableStateListOf(
                *OnboardingImageLists.vibeImages.toTypedArray()
            )
        }
        // Indices of the selected items, oldest selection first
        val selectedList = remember { mutableStateListOf<Int>() }
        Column(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(8.sdp)
            Text(
                text = stringResource(R.string.vibes_title),
                modifier = Modifier.fillMaxWidth(),
                color = appColors().textColor,
                fontSize = 20.ssp,
                fontFamily = appFontFamily(FontWeight.Medium),
                textAlign = TextAlign.Center,
                lineHeight = 20.ssp
            )
            // weight(1f) gives the grid the height left between the title and the button, so the
            // grid scrolls instead of pushing the button off screen.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(horizontal = 8.sdp, vertical = 16.sdp)
                    .clipScrollableContainer(Orientation.Vertical)
                    .fillMaxWidth()
                    .weight(1f),
                state = gridState,
                contentPadding = PaddingValues(4.sdp)
            ) {
                itemsIndexed(list) { index, item ->
                    HowOftenOptionRow(
                        context,
                        item,
                        item.isActive,
                        {
                            // Counted before any change, so it reflects the selection as it stood
                            // when the item was tapped.
                            val activeCount = list.count { it.isActive }
                            // There are three cases. Tapping a selected item clears it. Tapping an
                            // unselected item selects it while fewer than two are active.
                            // Otherwise the oldest pick is evicted first. Example: pick 0, then 1,
                            // then tap 3; selectedList goes from [0, 1] to [1, 3] and item 0 is
                            // cleared.
                            if (item.isActive) {
                                list[index] = item.copy(isActive = false)
                                selectedList.remove(index)
                            } else if (activeCount < 2) {
                                list[index] = item.copy(isActive = true)
                                selectedList.add(index)
                            } else {
                                // At most two selections: drop the oldest one
                                val oldestIndex = selectedList.removeAt(0)
                                list[oldestIndex] = list[oldestIndex].copy(isActive = false)
                                list[index] = item.copy(isActive = true)
                                selectedList.add(index)
                            }
                        }
                    )
                }
            }
            Box(
                modifier = Modifier.padding(vertical = 5.sdp),
                contentAlignment = Alignment.Center
            ) {
                // Uses the same handler as the back gesture below.
                showAlignedIcon(onClick = { handleNextClick(list, this@VibesNode) })
            }
        }
        // System back does not return to a previous step here; it records the selection and
        // advances exactly like the arrow button.
        BackHandler { handleNextClick(list, this@VibesNode) }
    }


    /**
     * Takes the node explicitly and reads its context and onNextClick from it. The selection count
     * comes from the isActive flags, not from selectedList.
     */
    private fun handleNextClick(list: SnapshotStateList<NewBoardingModel>, node: VibesNode) {
        val currentContext = node.context
        val selectedCount = list.count { it.isActive }

        // Per-item picks are logged only when exactly two are active. Any other count, including
        // none, logs a single "skipped" event instead.
        if (selectedCount == 2) {
            list.forEachIndexed { index, item ->
                val analyticsSelection = when (index) {
                    0 -> "${currentContext.getString(R.string.select_atleast_two_vibes)} ${0}"
                    1 -> "${currentContext.getString(R.string.select_atleast_two_vibes)} ${1}"
                    2 -> "${currentContext.getString(R.string.select_atleast_two_vibes)} ${2}"
                    3 -> "${currentContext.getString(R.string.select_atleast_two_vibes)} ${3}"
                    else -> "Skipped"
                }
                if (item.isActive) {
                    ScreenViewEvents.logOnboardingSelection(
                        "Creater Stylevibes",
                        analyticsSelection
                    )
                }
            }
        }
        else{
            ScreenViewEvents.logOnboardingSelection(
                "Creater Stylevibes",
                "skipped"
            )
        }
        // Called on every path, so the step always advances whether or not two vibes were picked.
        node.onNextClick()
    }
    
}
