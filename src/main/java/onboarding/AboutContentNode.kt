/*
 * Shows an onboarding step where the user toggles items in a horizontal row and then moves on. The
 * images from OnboardingImageLists.abContentImages are copied once into a Compose state list held
 * by remember. Each tap replaces the tapped entry with a copy whose isActive is flipped, and that
 * redraws the row. The next icon and the system back press both call handleNextClick. That method
 * logs every active item's title, or a single "skipped" event when none is active, and then calls
 * onNextClick.
 */
package onboarding

import android.content.Context
import analytics.events.ScreenViewEvents
import app.inapp.models.NewBoardingModel
import app.inapp.models.OnboardingImageLists
import app.ui.fonts.appFontFamily
import app.ui.theme.AppTheme
import app.paywall8.showAlignedIcon
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import options.HowOftenOptionRow
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * context is passed unchanged to every option row. onNextClick is called only after the selections
 * have been logged.
 */
class AboutContentNode(
    nodeContext: NodeContext,
    val context: Context,
    val onNextClick: () -> Unit
) : LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {
        ScreenViewEvents.logScreenView("Create ContentAbout")

        // remember keeps this list across recompositions, so toggles are not lost. Taps replace
        // entries in this copy and never write back to abContentImages.
        val items = remember { mutableStateListOf(*OnboardingImageLists.abContentImages.toTypedArray()) }

        Column(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            VerticalSpacer(8.scaledDp)
            Text(
                text = stringResource(R.string.tick_for_customize),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors().textPrimary,
                fontSize = 20.scaledSp,
                fontWeight = FontWeight.Light,
                fontFamily = appFontFamily(FontWeight.Medium),
                textAlign = TextAlign.Center,
                lineHeight = 20.scaledSp
            )
            // weight(1f, true) lets the row fill the column height left over after the text and
            // the icon. This keeps the icon at the bottom.
            LazyRow(
                modifier = Modifier
                    .padding(12.scaledDp)
                    .fillMaxWidth()
                    .weight(1f, true)
            ) {
                itemsIndexed(items) { index, item ->
                    HowOftenOptionRow(context, item, item.isActive) {
                        // Assigning a new element, instead of changing the old one, is what the
                        // state list detects. For example, the entry at index 2 with isActive
                        // false becomes a copy with true, and that row redraws.
                        items[index] = item.copy(isActive = !item.isActive)
                    }
                }
            }
            Box(
                modifier = Modifier.padding(vertical = 5.scaledDp),
                contentAlignment = Alignment.Center
            ) {
                showAlignedIcon(
                    onClick = {
                        handleNextClick(items)
                    }
                )
            }
        }

        // Back press advances the onboarding like the next button
        BackHandler { handleNextClick(items) }
    }

    /**
     * Reads the current state list when the click happens, so it sees the latest toggles. With two
     * of five items active it logs two titles and then advances. With none active it logs
     * "skipped" once and then advances.
     */
    private fun handleNextClick(items: MutableList<NewBoardingModel>) {

        items.filter { it.isActive }.forEach {
            ScreenViewEvents.logOnboardingSelection(
                "Create ContentAbout", it.title
            )
        }
        if (items.none { it.isActive }) ScreenViewEvents.logOnboardingSelection(
            "Create ContentAbout",
            "skipped"
        )
        onNextClick.invoke()

    }

}
