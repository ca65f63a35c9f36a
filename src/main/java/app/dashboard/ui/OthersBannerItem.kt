/*
 * Draws a grid item that shows a LoadingIndicator sized from scaledDpInt(8) when four conditions
 * hold: NativeAdPresenter.isTopEnabled is true, the purchase dialog flag is true, no dashboard ad
 * is loading and the billing capability is not premium. Otherwise it draws nothing. Each branch
 * opens with its own composer.p key, and both close through the single composer.m call.
 */
package app.dashboard.ui

import ads3.NativeAdPresenter
import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.talnedor.processors.scaledDpInt
import app.prefs.getBillingCapability
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.LoadingIndicator

class OthersBannerItem(
    val context: Context,
    val othersViewModel: OthersUIStateControlsViewModel
) : (LazyGridItemScope, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyGridItemScope, composer: Composer, changed: Int) {
        if (composer.A(changed and 1, (changed and 17) != 16)) {
            // The checks run left to right and stop at the first false one, so
            // getBillingCapability is called only when the first three pass.
            if (NativeAdPresenter.isTopEnabled && othersViewModel.isPurchaseDialogVisible.value && !NativeAdPresenter.isDashboardAdLoading.value && !context.getBillingCapability().isPremium()) {
                composer.p(1659768899)
                LoadingIndicator(
                    scaledDpInt(8, composer, 6),
                    0.0f,
                    composer,
                    0,
                    2
                )
            } else {
                composer.p(1656689359)
            }
            composer.m()
        } else {
            composer.k()
        }
    }
}
