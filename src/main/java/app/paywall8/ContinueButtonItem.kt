/*
 * Renders a tappable line of text under a spacer, showing the detailed description of the product
 * at the selected index. Tapping it calls onContinue with true and that index. Both the text and
 * the click read one MutableIntState owned by the caller.
 */
package app.paywall8

import androidx.compose.foundation.layout.BoxScope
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
import dimens.scaledDpInt
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.inapp.models.PaywallProducts
import app.ui.theme.ColorPalette

internal class ContinueButtonItem(
    private val onContinue: (Boolean, Int) -> Unit,
    private val selectedState: MutableIntState
) {
    // Runs inside the enclosing Box, whose scope provides the text's alignment.
    @Composable
    internal operator fun BoxScope.invoke(scope: LazyItemScope) = with(scope) {
        VerticalSpacer(8.scaledDpInt)
        // The lambda is keyed only on onContinue but reads selectedState when clicked, so a newer
        // selection still reaches onContinue without the lambda being rebuilt.
        val onClick = remember(onContinue) { { onContinue(true, selectedState.intValue) } }
        // selectedState.intValue indexes PaywallProducts.products directly, so it must stay below
        // that list's size. For example, a selection of 2 needs at least three products.
        Text(
            text = PaywallProducts.products[selectedState.intValue].getDetailedDescriptionText(),
            modifier = Modifier.align(Alignment.CenterStart).wrapContentHeight()
                .debouncedClickable(onClick = onClick),
            color = ColorPalette.Outline,
            fontSize = 10.scaledSp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

    }
}
