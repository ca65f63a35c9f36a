package app.paywall5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import dimens.scaledDpInt
import app.compose.lambdas.VerticalSpacer
import app.dispatch.ComposeAction
import app.paywall8.showSpacedButton
import app.remotes.Remotes
import kotlin.Unit
import kotlin.jvm.functions.Function3

/**
 * ContinueItem - Composable for continue button
 *
 * Displays the continue/purchase button.
 */
class ContinueItem(
    val onContinue: (Boolean, Int) -> Unit,
    val selectedIndex: MutableIntState
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Each list item has its own remembered slot for the button action, so the callback survives
     * recomposition without being recreated.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // The body runs unless the changed bits report unchanged inputs and no forced
        // recomposition. Otherwise the group is skipped and the earlier output is kept.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            // Vertical spacer
            VerticalSpacer(scaledDpInt(2, composer, 6), composer, 0)

            // Continue button
            val buttonText = Remotes.defaultSubTitle
            val actionChanged = composer.changed(onContinue)
            var buttonAction = composer.rememberedValue()
            // The action is rebuilt only when onContinue changes or nothing is stored yet.
            // selectedIndex is not a key here.
            if (actionChanged || buttonAction === Composer.Empty) {
                buttonAction = ComposeAction(3, onContinue, selectedIndex)
                composer.updateRememberedValue(buttonAction)
            }

            showSpacedButton(
                width = 0f,
                text = buttonText,
                action = buttonAction as () -> Unit,
                composer = composer,
                offset = 0,
                mask = 1
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
