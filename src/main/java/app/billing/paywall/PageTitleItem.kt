/*
 * Composes a lazy-list header: an 8 scaled-dp spacer, then the title text of the product at the
 * current pageIndex in the shared PaywallProducts list. Clicking the title reports
 * onSelection(true, pageIndex). The file-level suppression lets the code use BoxScopeInstance,
 * which Compose does not make public, so it can build a Box alignment modifier outside a Box
 * content lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing.paywall

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.inapp.models.PaywallProducts
import app.ui.theme.ColorPalette

/**
 * Renders the title of the selected in-app option as a clickable header.
 */
class PageTitleItem(
    private val onSelection: (Boolean, Int) -> Unit,
    private val pageIndex: MutableIntState,
) : @Composable (LazyItemScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope) {
        VerticalSpacer(8.scaledDp)
        // Box child alignment, as used by the enclosing paywall Box.
        val titleModifier = with(BoxScopeInstance) {
            Modifier.align(Alignment.CenterStart)
        }.wrapContentHeight()
        // pageIndex is read when the click fires, not when the lambda is created, so the callback
        // stays valid across selection changes while onSelection is unchanged.
        val onTitleClick = remember(onSelection) {
            { onSelection(true, pageIndex.intValue) }
        }
        // The click handler wraps the already aligned, wrapped modifier, so the touch target is
        // the title text area.
        val clickableModifier = titleModifier.debouncedClickable(onClick = onTitleClick)
        // pageIndex.intValue must be a valid index into PaywallProducts.products; an empty list or
        // out-of-range index throws IndexOutOfBoundsException. Reading intValue here recomposes
        // the title whenever the selection changes.
        Text(
            text = PaywallProducts.products[pageIndex.intValue].getTitleText(),
            modifier = clickableModifier,
            color = ColorPalette.Primary,
            fontSize = 10.scaledSp,
            fontWeight = FontWeight.W900,
            textAlign = TextAlign.Center,
        )
    }
}
