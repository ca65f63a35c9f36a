/*
 * Shows the onboarding screen for picking a creator goal: a title, a lazy list of goal rows and a
 * Next icon. At most one row is selected at a time, held as an index in selectedIndex. The Next
 * icon and the system back press both run handleNextClick, which marks the chosen goal active and
 * logs it, or logs "skipped" when none is chosen, then calls onNextClick.
 */
package onboarding

import analytics.events.ScreenViewEvents
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledSp as scale
import dimens.scaledDpInt as scaleInt
import app.compose.lambdas.VerticalSpacer
import androidx.compose.ui.text.font.FontWeight
import app.inapp.models.OnboardingImageLists
import options.HowOftenOptionRow
import app.paywall8.showAlignedIcon
import app.ui.theme.AppTheme
import app.util.UiUtils
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.R

class GoalsNode(
    nodeContext: NodeContext,
    val context: Context,
    val onNextClick: () -> Unit
) : LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {
        // This is called straight from the composable body, so it runs on every recomposition of
        // Content, not only on first display.
        ScreenViewEvents.logScreenView("Creater Goal")
        // remember keeps this list and the selection below across recompositions; the goals are
        // copied in once, on first composition.
        val goals = remember { mutableStateListOf(*OnboardingImageLists.goalImages.toTypedArray()) }
        val selectedIndex = remember { mutableStateOf<Int?>(null) }

        // With index 2 selected, goals[2].isActive becomes true and its title is logged; with
        // null, "skipped" is logged instead.
        fun handleNextClick() {
            selectedIndex.value?.let {
                goals[it].isActive = true
                ScreenViewEvents.logOnboardingSelection(
                    "Creater Goal",
                    goals[it].title
                )
            } ?: run {
                ScreenViewEvents.logOnboardingSelection(
                    "Creater Goal",
                    "skipped"
                )
            }

            // This runs in both cases, after the choice is logged.
            onNextClick()
        }

        Column(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(8.scaleInt)

            Text(
                stringResource(R.string.what_goals_do_you_want_to_achieve_with_our_ai),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 20.scale,
                fontFamily = UiUtils.getInterFont(FontWeight.Normal),
                color = AppTheme.getThemeStyle().onboardingTextColor,
                textAlign = TextAlign.Center,
                lineHeight = 20.scale
            )

            // weight(1f) gives the list the height left over in the Column, which keeps the Next
            // icon below it on screen.
            LazyColumn(modifier = Modifier.padding(12.scaleInt).fillMaxWidth().weight(1f)) {
                // isEdited marks the selected row. Tapping that row again clears the selection,
                // and tapping another row moves it, so with 1 selected a tap on 3 sets 3.
                itemsIndexed(goals) { index, item ->
                    HowOftenOptionRow(
                        context = context,
                        boardingModel = item,
                        isEdited = selectedIndex.value == index,
                        onItemClick = {
                            selectedIndex.value = if (selectedIndex.value == index) null else index
                        }
                    )
                }
            }
            Box(
                modifier = Modifier.padding(vertical = 5.scaleInt),
                contentAlignment = Alignment.Center
            ) {
                showAlignedIcon(
                    onClick = ::handleNextClick
                )
            }
        }

        // Back does the same as Next, so a back press records the choice and moves on instead of
        // leaving the screen.
        BackHandler(onBack = ::handleNextClick)
    }
}
