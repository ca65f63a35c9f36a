/*
 * Full-screen coin paywall body, shifted down by a height held in state. It has a header with a
 * close button and an optional notifications message, a scrolling list of coin packages followed
 * by the selected package's detail line, and a footer with the continue button and, in
 * subscription mode, a price line. One MutableIntState holds the selected index and is shared by
 * the list builder, the detail item, the continue action and the footer text, so a change to it
 * recomposes every reader. Continue runs KindedAction kind 0, which calls onSelection(true,
 * current index).
 */
package paywall.coins

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.showMessageText
import app.inapp.models.PaywallMainConfig
import app.inapp.models.PaywallProducts
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import config.AppConfig
import app.dispatch.LazyListBuilder
import app.util.UiUtils
import androidx.compose.ui.text.font.FontWeight

class OthersUIStateContent(private val heightState: State<Dp>, private val onClose: () -> Unit, private val model: OthersUIStateControlsViewModel , private val selectedIndexState: MutableIntState, private val itemInfo: PaywallMainConfig?, private val onSelection: (Boolean, Int) -> Unit) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // offset moves the whole column down by heightState.value without changing its measured
        // size, and reading the state here recomposes the layout when the height changes.
        Column(
            modifier = Modifier
                .offset(y = heightState.value)
                .fillMaxSize()
                .background(AppTheme.getThemeStyle().backgroundColor, RectangleShape)
                .windowInsetsPadding(WindowInsets.systemBars)
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 10.scaledDp, vertical = 4.scaledDp)
            ) {
                CoinsPaywallUi.CloseButton { onClose() }
                // Reading isNotificationsEnabled.value makes the message appear or disappear as
                // the view model's state changes.
                if (!model.isNotificationsEnabled.value) {
                    showMessageText()
                }
            }
            // weight(1f) gives the list the height left over between the header and footer
            // columns, which keeps the continue button on screen. The two padding calls stack,
            // giving 3 + 6 = 9 scaledDp vertically and 10 horizontally.
            LazyColumn(
                modifier = Modifier
                    .background(AppTheme.getThemeStyle().backgroundColor, RectangleShape)
                    .weight(1f)
                    .fillMaxSize()
                    .padding(vertical = 3.scaledDp)
                    .padding(horizontal = 10.scaledDp, vertical = 6.scaledDp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The coin packages, then the selected one's detail line.
                LazyListBuilder(selectedIndexState, 1).invoke(this)
                item { OthersItemContent(selectedIndexState)(this) }
            }
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 10.scaledDp, vertical = 2.scaledDp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The action reads selectedIndexState when it is clicked, not during composition,
                // so it always passes the index chosen last; for example, after selecting the
                // third package it calls onSelection(true, 2).
                PaywallContinueButton(
                    model.isNotificationsEnabled,
                    itemInfo,
                    0.dp,
                    KindedAction(0, onSelection, selectedIndexState)
                )
                // The price line appears only when paywallMode is exactly "sub", and the emptiness
                // check keeps the lookups below from indexing an empty product list.
                if (AppConfig.paywallMode == "sub" && PaywallProducts.products.isNotEmpty()) {
                    // Indexes 0 and 1 get a title or a price per period, and any higher index
                    // falls back to the product's detail text, the same text the list item shows.
                    val detailText = if (selectedIndexState.intValue < 2) {
                        val product = PaywallProducts.products[selectedIndexState.intValue]
                        // Any purchasingType other than "Subs" shows the product title unchanged.
                        if (product.purchasingType != "Subs") {
                            product.title
                        } else {
                            // Subscription ids carry the period after the first underscore
                            val period = product.identifierId.split("_").getOrNull(1) ?: product.identifierId
                            // amount and period fill the price_per_period resource's format
                            // arguments in that order.
                            UiUtils.getString(R.string.price_per_period, product.amount, period)
                        }
                    } else {
                        PaywallProducts.products[selectedIndexState.intValue].getDetailText()
                    }
                    Text(
                        text = detailText,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(top = 4.scaledDp),
                        color = ColorPalette.Outline,
                        fontSize = 10.scaledSp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
