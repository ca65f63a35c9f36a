/*
 * Shows one onboarding question as a Compose screen inside an Appyx leaf node: a title, a
 * horizontally scrolling row of options taken from OnboardingImageLists.struggleImages, and a next
 * button below it. The index of the tapped option is kept in composition state, and null means
 * nothing is picked. Both the next button and the system back action go through handleNextClick.
 * That method flags and logs the chosen option, or logs a skip, and then hands control to the
 * onNextClick callback supplied by the parent.
 */
package onboarding

import analytics.events.ScreenViewEvents
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.inapp.models.NewBoardingModel
import app.inapp.models.OnboardingImageLists
import app.paywall8.showAlignedIcon
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.sdp
import dimens.ssp
import app.ui.fonts.appFontFamily
import options.HowOftenOptionRow
import app.compose.lambdas.VerticalSpacer
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppTheme

class StruggleNode(
    nodeContext: NodeContext,
    private val context: Context,
    private val onNextClick: () -> Unit
) : LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {
        ScreenViewEvents.logScreenView("Creater BigStruggle")

        // The options are copied into a snapshot state list so rows can be addressed by position.
        // Only the container is new: its elements are the same objects as in struggleImages, so a
        // change to one shows through both lists. The list and the selection survive recomposition
        // through remember, but both start fresh once this content leaves composition.
        val list = remember { mutableStateListOf(*OnboardingImageLists.struggleImages.toTypedArray()) }
        val isSelected = remember { mutableStateOf<Int?>(null) }

        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(8.sdp)

            Text(
                text = stringResource(R.string.onboard_describe_how_the_creater),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors().textPrimary,
                fontSize = 20.ssp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily(FontWeight.Black),
                textAlign = TextAlign.Center,
                lineHeight = 20.ssp
            )

            // Horizontal options list
            LazyRow(
                modifier = Modifier
                    .padding(12.sdp)
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // itemsIndexed supplies each row's position, and that position is what the
                // selection state stores. For example, with option 2 selected, tapping option 0
                // sets the value to 0, and only row 0 is then drawn as edited.
                itemsIndexed(
                    items = list
                ) { index, item ->
                    HowOftenOptionRow(
                        context = context,
                        boardingModel = item,
                        isEdited = isSelected.value == index,
                        // Tapping the selected option again clears the selection
                        onItemClick = { isSelected.value = if (isSelected.value == index) null else index }
                    )
                }
            }

            // Next button
            Box(
                modifier = Modifier
                    .padding(vertical = 5.sdp),
                contentAlignment = Alignment.Center
            ) {
                showAlignedIcon(
                    onClick = { handleNextClick(isSelected, list) }
                )
            }
        }
        // Back is intercepted and handled exactly like the next button, so it moves forward with
        // the current choice or a skip instead of leaving the screen.
        BackHandler {
            handleNextClick(isSelected, list)
        }
    }

    private fun handleNextClick(
        isSelected: MutableState<Int?>,
        list: MutableList<NewBoardingModel>
    ) {
        // When an index is present, that option's isActive flag is set and its title is logged. A
        // null selection falls to the elvis branch and logs "skipped". In both cases onNextClick
        // runs afterwards, once per call.
        isSelected.value?.let {
            list[it].isActive = true
            ScreenViewEvents.logOnboardingSelection("Creater BigStruggle", list[it].title)
        } ?: ScreenViewEvents.logOnboardingSelection("Creater BigStruggle", "skipped")
        onNextClick()
    }
}
