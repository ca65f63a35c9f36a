package app.paywall7

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.inapp.models.PaywallMainConfig
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class ActionItemContent(
    @JvmField val label: PaywallMainConfig?,
    @JvmField val selectedIndex: MutableIntState,
    @JvmField val enabledState: MutableState<Boolean>,
    @JvmField val model: OthersUIStateControlsViewModel,
    @JvmField val onClick: (Boolean, Int, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
            // The button is enabled while the view model's internet flag is set.
            val enabled = model.isPurchaseDialogVisible
            val onClick = this.onClick
            // A new click action is built only when onClick changed; the selection and the trial
            // switch are read when the button is tapped: (purchase, index, trial switch).
            val clickAction = remember(onClick) { { onClick(true, selectedIndex.intValue, enabledState.value) } }
            ConnectionStatusCard(enabled, label, onClick = clickAction)
    }
}
