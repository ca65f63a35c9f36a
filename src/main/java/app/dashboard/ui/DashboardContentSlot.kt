/*
 * Emits a spacer as tall as the gift banner for [context] when composer.A passes for the change
 * flags, else calls composer.k.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.runtime.m_2
import banners.getGiftBannerHeight
import spacing.VerticalSpacer

class DashboardContentSlot(
    val context: Context
) : (M.v_2, m_2, Int) -> Unit {
    override operator fun invoke(item: M.v_2, composer: m_2, changed: Int) {
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            VerticalSpacer(getGiftBannerHeight(context, composer, 1), composer, 0)
        } else {
            composer.k()
        }
    }
}
