/*
 * Builds the whole scrolling paywall list by adding items to a LazyListScope in a fixed order:
 * logo, three-part heading, subtitle, one label row per tab title, one row per product, the model
 * section and an optional closing item. Implementing (LazyListScope) -> Unit lets an instance be
 * passed directly as list content. The same state and onSelect are handed to the product rows, the
 * model section and the closing item.
 */
package app.billing.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.sdp
import dimens.ssp
import app.inapp.models.PaywallMainConfig
import app.inapp.models.PaywallProducts
import app.remotes.Remotes
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class ItemListContent(
    val item: PaywallMainConfig?,
    val state: MutableIntState,
    val viewModel: OthersUIStateControlsViewModel,
    val onSelect: (Boolean, Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ComposableSingletons.firstItemLambda)
        scope.item {
            VerticalSpacer(8.sdp)
            // Each of the three texts splits topHeaderText on single spaces and takes one word by
            // position, passed through UiUtils.capitalize. For "Go Premium Now" they show "Go", a
            // highlighted "Premium" and "Now". Words past the third are dropped, and a missing
            // word falls back to its own string resource, so "Unlock All" ends with the
            // heading_end resource. The first word uses get(0), which cannot fail because split
            // always returns at least one element, so it falls back only when topHeaderText is
            // null.
            Row(
                modifier = Modifier.padding(horizontal = 3.sdp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Heading is split into words; the middle word is highlighted
                Text(
                    text = item?.topHeaderText?.split(" ")?.get(0)
                        ?.let { UiUtils.capitalize(it) } ?: stringResource(R.string.provide_subscription_details),
                    color = ColorPalette.White,
                    fontSize = 20.ssp,
                    fontFamily = UiUtils.getInterFont(FontWeight.Bold),
                    textAlign = TextAlign.Center
                )
                // The double padding around the background leaves a 2 sdp gap outside the rounded
                // highlight and 8 by 3 sdp of inner space around the word.
                Text(
                    text = item?.topHeaderText?.split(" ")?.getOrNull(1)
                        ?.let { UiUtils.capitalize(it) } ?: stringResource(R.string.paywall_heading_middle),
                    modifier = Modifier
                        .padding(horizontal = 2.sdp, vertical = 2.sdp)
                        .background(AppTheme.getThemeStyle().highlightBackground, RoundedCornerShape(8.sdp))
                        .padding(horizontal = 8.sdp, vertical = 3.sdp),
                    color = ColorPalette.White,
                    fontSize = 18.ssp,
                    fontFamily = UiUtils.getInterFont(FontWeight.Bold),
                    textAlign = TextAlign.Center
                )
                Text(
                    text = item?.topHeaderText?.split(" ")?.getOrNull(2)
                        ?.let { UiUtils.capitalize(it) } ?: stringResource(R.string.paywall_heading_end),
                    color = ColorPalette.White,
                    fontSize = 20.ssp,
                    fontFamily = UiUtils.getInterFont(FontWeight.Bold),
                    textAlign = TextAlign.Center
                )
            }
            VerticalSpacer(20.sdp)
        }
        scope.item(content = ComposableSingletons.secondItemLambda)
        scope.items(TabLabels.tabTitleIds) { titleId ->
            TabLabels.TabLabel(titleId)
        }
        // Rows are created by index over PaywallProducts.products as read when the list is built.
        // Each row builds a PageListItemContent and invokes it with the item scope and the index.
        scope.items(PaywallProducts.products.size) { index ->
            PageListItemContent(PaywallProducts.products, state)(this, index)
        }
        scope.item {
            ModelItemContent(item, state, viewModel, onSelect)
        }
        // The closing item is added only when the remote subtitleKey equals "sub" and at least one
        // product exists.
        if (Remotes.subtitleKey == "sub") {
            if (PaywallProducts.products.isNotEmpty()) {
                scope.item { PageTitleItem(onSelect, state) }
            }
        }
    }
}
