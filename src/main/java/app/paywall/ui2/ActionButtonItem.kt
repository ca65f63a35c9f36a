package app.paywall.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import dimens.scaledDpInt
import app.compose.lambdas.VerticalSpacer
import app.paywall7.ConnectionStatusCard
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.inapp.models.PaywallMainConfig

class ActionButtonItem(
    private val item: PaywallMainConfig?,
    private val selectedIndex: MutableIntState,
    private val viewModel: OthersUIStateControlsViewModel,
    private val onClick: (Boolean, Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        VerticalSpacer(2.scaledDpInt)
        val purchaseDialogVisible = viewModel.isPurchaseDialogVisible
        val onSelectChange2 = onClick
        // The action is rebuilt only when onClick changes; a new selectedIndex alone does not
        // rebuild it, since the index is read when the button is tapped.
        val value = remember(onSelectChange2) {
            { onSelectChange2(true, selectedIndex.intValue) }
        }
        ConnectionStatusCard(purchaseDialogVisible, item, onClick = value)
    }
}
