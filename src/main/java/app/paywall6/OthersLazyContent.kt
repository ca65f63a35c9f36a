/*
 * Builds the body of a paywall lazy list. Invoked with a LazyListScope, it adds in order a
 * heading, the label rows from labelResIds, a products header, one option per entry of
 * PaywallProducts.products, an optional reset switch, a status card and an optional action link.
 * The selected product index and the expanded and visible flags are MutableState objects passed in
 * by the caller, so the product items, the switch and the card all read and write the same values.
 * Clicks are reported through content with the current page index, the expanded flag, and a third
 * flag: false from the card, true from the action link.
 */
package app.paywall6

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.paywall7.ConnectionStatusCard
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import dimens.scaledDp
import dimens.scaledSp
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.TextStyles
import app.inapp.models.PaywallMainConfig
import app.inapp.models.PaywallProducts
import app.remotes.Remotes
import app.ui.theme.ColorPalette

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed wherever lazy list content is
 * expected.
 */
class OthersLazyContent(
    val uiState: PaywallMainConfig?,
    val pageIndex: MutableIntState,
    val expanded: MutableState<Boolean>,
    val visible: MutableState<Boolean>,
    val viewModel: OthersUIStateControlsViewModel,
    val content: (Int, Boolean, Boolean) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * uiState and Remotes.subtitleKey are read each time invoke runs; they are not observed as
     * state.
     */
    override fun invoke(mainLazyListScope: LazyListScope) {
        mainLazyListScope.item {
            Description()
        }

        labelResIds.let {
            mainLazyListScope.items(it) { labelRes ->
                drawRow(labelRes)
            }
        }

        mainLazyListScope.item {
            ProductsHeader()
        }

        PaywallProducts.products.let { products ->
            mainLazyListScope.items(products) {
                ProductOptionItem(it, pageIndex, expanded, visible)
            }
        }

        // A null uiState hides the reset switch, the same as when a trial is available.
        if (uiState != null && !uiState.isSomeTrialAvailable) {
            mainLazyListScope.item {
                Reset()
            }
        }

        mainLazyListScope.item {
            Toggle()
        }

        // The non-empty check is needed because Action indexes products by pageIndex.
        if (Remotes.subtitleKey == "sub" && PaywallProducts.products.isNotEmpty()) {
            mainLazyListScope.item {
                Action()
            }
        }
    }

    /**
     * GENERAL DESCRIPTION
     * */
    @Composable
    private fun Description() {
        VerticalSpacer(8.scaledDp)

        // The string resource is used only when uiState or its topHeaderText is null.
        val heading = uiState?.topHeaderText ?: stringResource(id = R.string.new_std)

        Text(
            // literal "\n" sequences in the heading become line breaks
            text = buildAnnotatedString { append(heading.replace("\\n", "\n")) },
            color = ColorPalette.White,
            fontSize = 24.scaledSp,
            fontFamily = TextStyles.BoldFont,
            textAlign = TextAlign.Start
        )

        VerticalSpacer(20.scaledDp)
    }

    /**
     * RESET
     * */
    @Composable
    private fun Reset() {
        VerticalSpacer(20.scaledDp)

        // Remembered without keys, this lambda keeps the expanded state object it captured, so its
        // writes still reach the caller's state.
        val onToggle: (Boolean) -> Unit = remember { { checked -> expanded.value = checked } }

        SwitchItemRow(visible, onToggle)
    }

    /**
     * TOGGLE
     * */
    @Composable
    private fun Toggle() {
        val isExpanded = expanded.value

        // Reads pageIndex and expanded when clicked, not at composition, so the current values are
        // reported. The lambda is rebuilt only if content changes.
        val onClick = remember(content) { { content(pageIndex.intValue, expanded.value, false) } }

        ConnectionStatusCard(viewModel.isPurchaseDialogVisible, uiState, isExpanded, onClick = onClick)
    }

    /**
     * ACTION
     * Only shown if subtitleKey == "sub" and there are products
     * */
    @Composable
    private fun Action() {
        VerticalSpacer(8.scaledDp)

        val alignedModifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.Start)

        // Same call as in Toggle but with true as the third argument, so content can tell the two
        // click sources apart.
        val onClick = remember(content) { { content(pageIndex.intValue, expanded.value, true) } }

        val clickModifier = alignedModifier.debouncedClickable(onClick = onClick)

        // pageIndex must lie within products. The check in invoke only guarantees that index 0
        // exists.
        val title = PaywallProducts.products[pageIndex.intValue].getTitleText()

        Text(
            text = title,
            modifier = clickModifier,
            color = ColorPalette.Red,
            fontSize = 10.scaledSp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}
