/*
 * Renders a spacer and a status card for one lazy-list item, passing the view model's purchase
 * dialog flag as the card's internet-availability input. A tap calls onToggle with true and the
 * currently selected index from the shared MutableIntState.
 */
package app.paywall8

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import dimens.scaledDpInt
import app.compose.lambdas.VerticalSpacer
import app.inapp.models.PaywallMainConfig
import app.paywall7.ConnectionStatusCard
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

internal class PaywallToggleItem(
    private val config: PaywallMainConfig?,
    private val state: MutableIntState,
    private val viewModel: OthersUIStateControlsViewModel,
    private val onToggle: (Boolean, Int) -> Unit
) {
    @Composable
    internal operator fun invoke(scope: LazyItemScope) = with(scope) {
        VerticalSpacer(8.scaledDpInt)
        // The lambda is keyed only on onToggle and reads the index when clicked, so it reports the
        // latest selection.
        val onClick = remember(onToggle) { { onToggle(true, state.intValue) } }
        ConnectionStatusCard(
            isInternetAvailable = viewModel.isPurchaseDialogVisible,
            config = config,
            onClick = onClick
        )
    }

}
