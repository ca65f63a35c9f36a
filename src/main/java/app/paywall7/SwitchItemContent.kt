package app.paywall7

import L.e_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s0_2
import app.compress.ResultHandler
import components.ToggleSwitch
import components.VerticalSpacer
import dimens.scaledDpInt

class SwitchItemContent(
    @JvmField val selectedIndex: q0_2,
    @JvmField val enabledState: s0_2<Boolean>
) : (e_2, m_2, Int) -> Unit {
    override fun invoke(itemScope: e_2, composer: m_2, changed: Int) {
        // Only index 1 turns the switch on; 0 or any other value shows it off.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            VerticalSpacer(scaledDpInt(20, composer, 6), composer, 0)
            val checked = selectedIndex.intValue == 1
            var onValueChange = composer.G()
            // The handler is built only while the slot holds the empty marker, so it keeps the
            // enabledState it first captured.
            if (onValueChange == m_2.a_2.a) {
                onValueChange = ResultHandler(enabledState, 2)
                composer.B(onValueChange)
            }
            ToggleSwitch(checked, onValueChange as Function1<Boolean, Unit>, composer, 48)
        } else {
            composer.k()
        }
    }
}
