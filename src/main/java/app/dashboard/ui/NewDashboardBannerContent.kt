/*
 * Shows DashboardBanner, sized by two scaledDpInt(6) values, only when the top ad is enabled, the
 * purchase dialog flag is true, the dashboard ad is not loading and billing capability is off.
 * Each branch passes its own key to composer.p before the shared composer.m call.
 */
package app.dashboard.ui

import ads3.NativeAdPresenter
import android.content.Context
import androidx.compose.runtime.m_2
import billing.getBillingCapability
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.DashboardBanner
import dimens.scaledDpInt

class NewDashboardBannerContent(
    val context: Context,
    val controlsViewModel: OthersUIStateControlsViewModel
) : (M.v_2, m_2, Int) -> Unit {
    override operator fun invoke(item: M.v_2, composer: m_2, changed: Int) {
        // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear: changed =
        // 16 gives false, 17 gives true.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            if (NativeAdPresenter.isTopEnabled && (controlsViewModel.isPurchaseDialogVisible.value as Boolean) && !(NativeAdPresenter.isDashboardAdLoading.value as Boolean) && !context.getBillingCapability().isEnabled()) {
                composer.p(1481600257)
                DashboardBanner(scaledDpInt(6, composer, 6), scaledDpInt(6, composer, 6), composer, 0, 0)
            } else {
                composer.p(1478122336)
            }
            composer.m()
        } else {
            composer.k()
        }
    }
}
