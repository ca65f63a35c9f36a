package app.paywall5

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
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
import app.inapp.models.InAppOptionModel
import app.ui.theme.ColorPalette

/**
 * OptionListItem - Composable for options list header
 *
 * Displays the selected option details with tap action.
 */
class OptionListItem(
    val onContinue: (Boolean, Int) -> Unit,
    val options: List<InAppOptionModel>,
    val selectedIndex: MutableIntState
) {

    // Runs inside the enclosing footer Box, whose scope aligns the text.
    @Composable
    operator fun BoxScope.invoke(item: LazyItemScope) {
            // Vertical spacer
            VerticalSpacer(scaledDpInt(4))

            // The tap action is rebuilt only when onContinue changes; it buys the option selected
            // when the text is tapped.
            val action = remember(onContinue) { { onContinue(true, selectedIndex.intValue) } }
            val modifier = Modifier.align(Alignment.CenterStart)
                .wrapContentSize()
                .debouncedClickable(0L, action)

            // Get selected option
            val index = selectedIndex.intValue
            // An out-of-range stored index falls back to the first option. first() throws
            // NoSuchElementException when options is empty.
            val selectedOption = options.getOrNull(index) ?: options.first()

            // Display option text with click handler
            Text(
                text = selectedOption.getCoinsAndAmountText(),
                modifier = modifier,
                color = ColorPalette.Primary,
                fontSize = scaledSp(10),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
    }
}
