/*
 * Shows a small, centered, tappable line describing the product at the shared selectedIndex,
 * placed below the option rows in the paywall list. It reads intValue during composition, so the
 * text follows the current selection. A debounced tap runs a SwitchActionB built from onSelect and
 * that same index.
 */
package app.paywall.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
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
import app.dispatch.SwitchActionB
import app.ui.theme.AppTheme
import app.inapp.models.PaywallProducts

class TabLabelItem(
    private val onSelect: (Boolean, Int) -> Unit,
    private val selectedIndex: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        VerticalSpacer(8.scaledDpInt)
        // fillMaxWidth and then wrapContentWidth center the text inside the full row width.
        val labelModifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)
        val onSelectChange2 = onSelect
        // The click action is rebuilt only when onSelect changes. selectedIndex is captured but
        // is not part of this check; a tap reports (false, the selected index).
        val obj = remember(onSelectChange2) { SwitchActionB(1, onSelectChange2, selectedIndex) }
        val clickableModifier = labelModifier.debouncedClickable { obj.invoke() }
        // Precondition: selectedIndex must lie in 0 until products.size, or this lookup throws.
        // The list adds this item only when the options are non-empty.
        val detailedDescriptionText = PaywallProducts.products[selectedIndex.intValue].getDetailedDescriptionText()
        Text(
            detailedDescriptionText,
            clickableModifier,
            color = AppTheme.getThemeStyle().textColor,
            fontSize = 10.scaledSp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
    }
}
