/*
 * Composes one lazy-list item that shows a small loading indicator only when all four conditions
 * below hold, and otherwise emits an empty group.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.talnedor.processors.scaledDpInt
import app.prefs.getBillingCapability
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.LoadingIndicator
import ads3.NativeAdPresenter

class ConditionalBannerItem(
    val context: Context,
    val stateViewModel: OthersUIStateControlsViewModel
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        compiler: Composer,
        flags: Int
    ) {
        // Runs the body unless the flags report unchanged inputs and skipping is allowed, in which
        // case skipToGroupEnd keeps the previous output.
        if (compiler.shouldExecute((flags and 0x11) != 0x10, flags and 0x1)) {
            val shouldShow = NativeAdPresenter.isTopEnabled &&
                stateViewModel.isPurchaseDialogVisible.value &&
                !NativeAdPresenter.isDashboardAdLoading.value &&
                !context.getBillingCapability().isPurchased()
            if (shouldShow) {
                compiler.startReplaceableGroup(-1908606510)
                LoadingIndicator(
                    scaledDpInt(8, compiler, 6),
                    scaledDpInt(6, compiler, 6),
                    compiler,
                    0,
                    0
                )
            } else {
                // Each branch opens a replaceable group under its own key, so switching between
                // shown and hidden replaces the group; the single endReplaceableGroup below closes
                // whichever one opened.
                compiler.startReplaceableGroup(-1912491585)
            }
            compiler.endReplaceableGroup()
        } else {
            compiler.skipToGroupEnd()
        }
    }
}
