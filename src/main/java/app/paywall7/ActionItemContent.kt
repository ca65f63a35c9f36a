package app.paywall7

import L.e_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import models.PaywallParams

class ActionItemContent(
    @JvmField val label: PaywallParams?,
    @JvmField val selectedIndex: MutableIntState,
    @JvmField val enabledState: MutableState<Boolean>,
    @JvmField val model: OthersUIStateControlsViewModel,
    @JvmField val onClick: (Boolean, Int, Boolean) -> Unit
) : (e_2, Composer, Int) -> Unit {
    override fun invoke(itemScope: e_2, composer: Composer, changed: Int) {
        if (((changed and 0x11) != 16 || !composer.skipping)) {
            val enabledState = this.enabledState
            // The divider flag follows enabledState.value, while enabled comes from the view
            // model.
            val showDivider = enabledState.value
            val enabled = model.isNotificationsEnabled
            val onClick = this.onClick
            val onClickChanged = composer.o(onClick)
            var clickAction = composer.rememberedValue()
            // A new click action is built only when onClick changed or the slot is empty; a change
            // of selectedIndex or enabledState alone reuses the stored action.
            if (onClickChanged || clickAction == Composer.Empty) {
                clickAction = ActionItemClick(onClick, selectedIndex, enabledState)
                composer.updateRememberedValue(clickAction)
            }
            PaywallActionButton(enabled, label, showDivider, 0.0f, clickAction as () -> Unit, composer, 0, 8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
