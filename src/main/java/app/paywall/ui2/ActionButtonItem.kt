package app.paywall.ui2

import L.e_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import dimens.scaledDpInt
import app.compose.lambdas.VerticalSpacer
import app.onboarding.interests.ActionRunner
import app.paywall7.ConnectionStatusCard
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.inapp.models.PaywallMainConfig

class ActionButtonItem(
    private val item: PaywallMainConfig?,
    private val selectedIndex: MutableIntState,
    private val viewModel: OthersUIStateControlsViewModel,
    private val onClick: (Int, String) -> Unit
) : Function3<e_2, Composer, Int, Unit> {
    operator override fun invoke(scope: e_2, composer: Composer, changed: Int) {
        if (((changed and 0x11) != 16 || !composer.skipping)) {
            VerticalSpacer(scaledDpInt(2, composer, 6), composer, 0)
            val purchaseDialogVisible = viewModel.isPurchaseDialogVisible
            val onSelectChange2 = onClick
            // The action is rebuilt only when composer.o reports a changed onClick or G returns
            // Composer.Empty; otherwise the stored value is reused. A new selectedIndex alone does not
            // rebuild it.
            val obj = composer.o(onSelectChange2)
            var value = composer.rememberedValue()
            if (obj || value === Composer.Empty) {
                value = ActionRunner(4, onSelectChange2, selectedIndex)
                composer.updateRememberedValue(value)
            }
            // The cast relies on the stored value being the ActionRunner built above.
            ConnectionStatusCard(purchaseDialogVisible, item, false, 0f, value as () -> Unit, composer, 0, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
