package app.paywall5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import dimens.scaledDpInt
import app.compose.lambdas.VerticalSpacer
import app.paywall8.showSpacedButton
import app.remotes.Remotes

/**
 * ContinueItem - Composable for continue button
 *
 * Displays the continue/purchase button.
 */
class ContinueItem(
    val onContinue: (Boolean, Int) -> Unit,
    val selectedIndex: MutableIntState
) {

    /**
     * Each list item has its own remembered slot for the button action, so the callback survives
     * recomposition without being recreated.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
            // Vertical spacer
            VerticalSpacer(scaledDpInt(2))

            // Continue button
            val buttonText = Remotes.defaultSubtitle
            // The action is rebuilt only when onContinue changes or nothing is stored yet.
            // selectedIndex is not a key here: it is read when the button is tapped.
            val buttonAction = remember(onContinue) { { onContinue(true, selectedIndex.intValue) } }

            showSpacedButton(
                text = buttonText,
                onClick = buttonAction
            )
    }
}
