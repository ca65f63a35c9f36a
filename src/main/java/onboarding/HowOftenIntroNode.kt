/*
 * Renders a single-choice question: a title over a scrolling list of options taken from
 * OnboardingImageLists.crContentImages, with a button at the bottom. The chosen row is held as an
 * index in remembered state, and each row's click sets or clears that index. On advancing, the
 * chosen item is flagged active and its title is logged, or "skipped" is logged when nothing is
 * chosen, and then onNextClick hands control back to the parent.
 */
package onboarding

import com.melbemex.shortvideos.maker.templates.editor.R
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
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
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import analytics.events.ScreenViewEvents.logOnboardingSelection
import analytics.events.ScreenViewEvents.logScreenView
import androidx.activity.compose.BackHandler
import androidx.compose.ui.text.font.FontWeight
import app.inapp.models.OnboardingImageLists
import app.compose.lambdas.VerticalSpacer
import dimens.scaledDpInt
import dimens.scaledSp
import app.ui.theme.AppTheme
import app.util.UiUtils
import app.paywall8.showAlignedIcon
import options.HowOftenOptionRow

/**
 * context is passed to every HowOftenOptionRow, and onNextClick is the only way this node hands
 * control back.
 */
class HowOftenIntroNode(
    nodeContext: NodeContext,
    private val context: Context,
    private val onNextClick: () -> Unit
) : LeafNode(nodeContext) {


    @Composable
    override fun Content(modifier: Modifier) {

        logScreenView("Creater Howoften")

        // Copies the items into a snapshot list kept across recompositions. toTypedArray copies
        // references, not objects, so setting isActive on an entry changes the same object held in
        // crContentImages.
        val list = remember { mutableStateListOf(*OnboardingImageLists.crContentImages.toTypedArray()) }

        // Index into list of the chosen row, or null when none is chosen; it starts as null.
        val selectionIndex = remember { mutableStateOf<Int?>(null) }

        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(8.scaledDpInt)

            Text(
                text = stringResource(R.string.how_often_title),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors().textPrimary,
                fontSize = 20.scaledSp,
                fontWeight = FontWeight.Bold,
                fontFamily = UiUtils.getInterFont(FontWeight.Black),
                textAlign = TextAlign.Center,
                lineHeight = 20.scaledSp
            )

            // weight(1f) gives the list all height left by the title and button, so a long option
            // list scrolls instead of pushing the button off screen.
            LazyColumn(
                modifier = Modifier
                    .padding(12.scaledDpInt)
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // A row shows as selected when its index equals selectionIndex. For example, with
                // index 2 chosen, tapping row 2 sets null and tapping row 4 sets 4, so at most one
                // row is selected.
                itemsIndexed(list) { index, item ->
                    HowOftenOptionRow(
                        context,
                        item,
                        selectionIndex.value == index
                    ) {
                        // Tapping the selected option again clears the selection
                        selectionIndex.value = if (selectionIndex.value == index) null else index
                    }
                }
            }

            Box(
                modifier = Modifier.padding(vertical = 5.scaledDpInt),
                contentAlignment = Alignment.Center
            ) {
                // This block must stay identical to the back handler below. With a
                // selection it marks that option active and logs its title. Without one it logs
                // "skipped" and still advances, so the question is optional.
                showAlignedIcon {

                    // Read into a local so the compiler can smart-cast it to Int, which it cannot
                    // do on the state's value property.
                    val selectionIndx = selectionIndex.value
                    if (selectionIndx != null) {
                        // Only the chosen item is set; other items keep whatever isActive value
                        // they already had.
                        list[selectionIndx].isActive = true
                        logOnboardingSelection("Creater Howoften", list[selectionIndx].title)
                    } else {
                        logOnboardingSelection("Creater Howoften", "skipped")
                    }

                    onNextClick(
                    )
                }
            }
        }

        // Intercepts the system back press so it advances the same way as the button instead of
        // leaving the step.
        BackHandler {

            val selectionIndx = selectionIndex.value
            if (selectionIndx != null) {
                list[selectionIndx].isActive = true
                logOnboardingSelection("Creater Howoften", list[selectionIndx].title)
            } else {
                logOnboardingSelection("Creater Howoften", "skipped")
            }
            onNextClick(
            )
        }
    }
}
