package app.paywall7

import L.e_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.compress.ResultHandler
import components.ToggleSwitch
import app.compose.lambdas.VerticalSpacer
import dimens.scaledDpInt

class SwitchItemContent(
    @JvmField val selectedIndex: MutableIntState,
    @JvmField val enabledState: MutableState<Boolean>
) : (e_2, Composer, Int) -> Unit {
    override fun invoke(itemScope: e_2, composer: Composer, changed: Int) {
        // Only index 1 turns the switch on; 0 or any other value shows it off.
        if (((changed and 0x11) != 16 || !composer.skipping)) {
            VerticalSpacer(scaledDpInt(20, composer, 6), composer, 0)
            val checked = selectedIndex.intValue == 1
            var onValueChange = composer.rememberedValue()
            // The handler is built only while the slot holds the empty marker, so it keeps the
            // enabledState it first captured.
            if (onValueChange == Composer.Empty) {
                onValueChange = ResultHandler(enabledState, 2)
                composer.updateRememberedValue(onValueChange)
            }
            ToggleSwitch(checked, onValueChange as Function1<Boolean, Unit>, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
