@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paywall5

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledDpInt
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.inapp.models.InAppOptionModel
import app.ui.theme.ColorPalette
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets.SelectionAction
import kotlin.Unit
import kotlin.jvm.functions.Function3

/**
 * OptionListItem - Composable for options list header
 *
 * Displays the selected option details with tap action.
 */
class OptionListItem(
    val onContinue: (Boolean, Int) -> Unit,
    val options: List<InAppOptionModel>,
    val selectedIndex: MutableIntState
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // The body runs unless the changed bits report unchanged inputs and no forced
        // recomposition. Otherwise the group is skipped.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            // Vertical spacer
            VerticalSpacer(scaledDpInt(4, composer, 6), composer, 0)

            // Tap action, aligned within the enclosing footer Box
            val actionChanged = composer.changed(onContinue)
            var action = composer.rememberedValue()
            // The tap action is rebuilt only when onContinue changes or the slot is still empty.
            if (actionChanged || action === Composer.Empty) {
                action = SelectionAction(1, selectedIndex, onContinue)
                composer.updateRememberedValue(action)
            }
            // BoxScopeInstance supplies align outside a Box lambda. The alignment only takes
            // effect when the parent layout is a Box.
            val modifier = with(BoxScopeInstance) { Modifier.align(Alignment.CenterStart) }
                .wrapContentSize()
                .debouncedClickable(0L, action as () -> Unit, composer, 0, 3)

            // Get selected option
            val index = selectedIndex.intValue
            // An out-of-range stored index falls back to the first option. first() throws
            // NoSuchElementException when options is empty.
            val selectedOption = options.getOrNull(index) ?: options.first()

            // Display option text with click handler
            Text(
                text = selectedOption.getCoinsAndAmountText(composer),
                modifier = modifier,
                color = ColorPalette.primary,
                fontSize = scaledSp(10, composer, 6),
                fontWeight = i1.D_2.i,
                textAlign = TextAlign.Center
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
