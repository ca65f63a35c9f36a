package app.paywall7

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import app.inapp.models.PaywallMainConfig
import app.inapp.models.offers
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

/**
 * Builds the list in a fixed order: header, section labels, spacer, offers, optional trial switch,
 * action item, optional label item.
 */
internal class LazyColumnContent(
    private val info: PaywallMainConfig?,
    private val state: IntState,
    private val internetState: MutableState<Boolean>,
    private val viewModel: OthersUIStateControlsViewModel,
    private val content: (@Composable () -> Unit)?

):  (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { HeaderItemContent(info) }
        scope.items(labelResIds) { labelResId -> SectionLabel(labelResId) }
        scope.item(content = ItemLambdas.contentLambda)
        scope.items(offers) { offer -> offer.Render(state) }
        // A null info hides the trial switch.
        if (info?.isSomeTrialAvailable == true) {
            scope.item { SwitchItem(state, internetState) }
        }
        scope.item { ActionItem(info, state, internetState, viewModel, content) }
        // LabelItem is added only when sampleRate is exactly "sub" and at least one offer exists.
        if (Remotes.sampleRate == "sub" && offers.isNotEmpty()) {
            scope.item { LabelItem(content, state,internetState) }
        }
    }
}
