/*
 * Draws a lazy-list item that shows a LoadingIndicator under the same four conditions as the grid
 * banner: top ads enabled, purchase dialog flag true, no dashboard ad loading and not premium.
 * Otherwise it draws nothing. Each branch opens its own composer.p key before the shared
 * composer.m call, and when composer.A returns false only composer.k runs.
 */
package app.dashboard.ui

import ads3.NativeAdPresenter
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.talnedor.processors.scaledDpInt
import app.prefs.getBillingCapability
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.LoadingIndicator

class OthersBannerSpacedItem(
    val context: Context,
    val othersViewModel: OthersUIStateControlsViewModel
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.A(changed and 1, (changed and 17) != 16)) {
            if (NativeAdPresenter.isTopEnabled && othersViewModel.isPurchaseDialogVisible.value && !NativeAdPresenter.isDashboardAdLoading.value && !context.getBillingCapability().isPremium()) {
                composer.p(575380662)

                // Unlike the grid banner, both leading arguments here are scaledDpInt(6), and the
                // last argument is 0 rather than 2.
                LoadingIndicator(
                    scaledDpInt(6, composer, 6),
                    scaledDpInt(6, composer, 6),
                    composer,
                    0,
                    0
                )
            } else {
                composer.p(571651331)
            }
            composer.m()
        } else {
            composer.k()
        }
    }
}
