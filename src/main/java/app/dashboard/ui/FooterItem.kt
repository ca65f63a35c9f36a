/*
 * Composes a trailing spacer item whose height comes from DashboardLauncher.getGiftBannerHeight,
 * leaving room at the end of the list.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.lambdas.SpacerTab
import app.dashboard.compose.DashboardLauncher

class FooterItem(val context: Context) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        compiler: Composer,
        flags: Int
    ) {
        // Skips composing when the flags report unchanged inputs and skipping is allowed.
        if (compiler.shouldExecute((flags and 0x11) != 0x10, flags and 0x1)) {
            val height = DashboardLauncher.getGiftBannerHeight(context, compiler, 1)
            SpacerTab(height = height, composer = compiler, tag = 0)
        } else {
            compiler.skipToGroupEnd()
        }
    }
}
