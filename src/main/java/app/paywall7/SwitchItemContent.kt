package app.paywall7

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.compose.lambdas.VerticalSpacer
import app.paywall6.SwitchItemRow
import dimens.scaledDpInt

class SwitchItemContent(
    @JvmField val selectedIndex: MutableIntState,
    @JvmField val enabledState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
            VerticalSpacer(scaledDpInt(20))
            // The handler is built only once, so it keeps the enabledState it first captured: the
            // switch's state goes to the continue button as the trial choice.
            val onValueChange = remember { { checked: Boolean -> enabledState.value = checked } }
            SwitchItemRow(enabledState, onValueChange)
    }
}
