package app.paywall7

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.inapp.models.PaywallProducts
import app.ui.theme.ColorPalette
import dimens.scaledDpInt
import dimens.scaledSp

class LabelItemContent(
    @JvmField val onSelect: (Boolean, Int, Boolean) -> Unit,
    @JvmField val selectedIndex: MutableIntState,
    @JvmField val state: MutableState<Boolean>
) {
    // Runs inside the enclosing Box, whose scope aligns the label.
    @Composable
    operator fun BoxScope.invoke(itemScope: LazyItemScope) {
            // The spacer is added before the label, so the 8-unit gap sits above it.
            VerticalSpacer(scaledDpInt(8))
            // The handler is rebuilt only when onSelect changed; it buys the plan selected when
            // the label is tapped, with the trial switch's state.
            val onClick = remember(onSelect) { { onSelect(true, selectedIndex.intValue, state.value) } }
            // selectedIndex.intValue must be a valid index into the products, or this throws
            // IndexOutOfBoundsException.
            val text = PaywallProducts.products[selectedIndex.intValue].getDetailedDescriptionText()
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterStart).wrapContentHeight().debouncedClickable(onClick = onClick),
                color = ColorPalette.Outline,
                fontSize = scaledSp(10),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
    }
}
