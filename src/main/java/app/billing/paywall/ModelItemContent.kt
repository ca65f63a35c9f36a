/*
 * Composes one lazy-list item of options: a 6 scaled-dp spacer, then the option status section.
 * That section gets the view model's purchase-dialog visibility state, the paywall config and a
 * click callback that reports onSelection(true, current page index).
 */
package app.billing.paywall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import dimens.scaledDp
import app.compose.lambdas.VerticalSpacer
import app.inapp.models.PaywallMainConfig
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

/**
 * Lazy list item that shows the in-app options of the paywall.
 */
class ModelItemContent(
    private val pageState: PaywallMainConfig?,
    private val pageIndex: MutableIntState,
    private val viewModel: OthersUIStateControlsViewModel,
    private val onSelection: (Boolean, Int) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope) {
        VerticalSpacer(6.scaledDp)
        // The State object itself is passed, not its value, so the value is read inside the
        // callee.
        val dialogVisibility = viewModel.isPurchaseDialogVisible
        // Keyed only on onSelection. pageIndex is read when the lambda runs, so a click made after
        // the selection moved from 0 to 2 reports 2 without rebuilding the lambda.
        val onModelChange = remember(onSelection) {
            { onSelection(true, pageIndex.intValue) }
        }
        InternetBannerSection.showStatus(dialogVisibility, pageState, 0.scaledDp, onClick = onModelChange)
    }
}
