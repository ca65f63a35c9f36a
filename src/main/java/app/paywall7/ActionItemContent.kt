package app.paywall7

import L.e_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s0_2
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import models.PaywallParams

class ActionItemContent(
    @JvmField val label: PaywallParams?,
    @JvmField val selectedIndex: q0_2,
    @JvmField val enabledState: s0_2<Boolean>,
    @JvmField val model: OthersUIStateControlsViewModel,
    @JvmField val onClick: (Boolean, Int, Boolean) -> Unit
) : (e_2, m_2, Int) -> Unit {
    override fun invoke(itemScope: e_2, composer: m_2, changed: Int) {
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            val enabledState = this.enabledState
            // The divider flag follows enabledState.value, while enabled comes from the view
            // model.
            val showDivider = enabledState.value
            val enabled = model.isNotificationsEnabled
            val onClick = this.onClick
            val onClickChanged = composer.o(onClick)
            var clickAction = composer.G()
            // A new click action is built only when onClick changed or the slot is empty; a change
            // of selectedIndex or enabledState alone reuses the stored action.
            if (onClickChanged || clickAction == m_2.a_2.a) {
                clickAction = ActionItemClick(onClick, selectedIndex, enabledState)
                composer.B(clickAction)
            }
            PaywallActionButton(enabled, label, showDivider, 0.0f, clickAction as () -> Unit, composer, 0, 8)
        } else {
            composer.k()
        }
    }
}
