/*
 * Draws one grid item as a VerticalSpacer whose height comes from getGiftBannerHeight for the held
 * context. When composer.A returns false, it only calls composer.k and draws nothing.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.compose.lambdas.VerticalSpacer
import banners.getGiftBannerHeight

class ContextBannerItem2(val context: Context) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyGridItemScope, composer: Composer, changed: Int) {
        if (composer.A(changed and 1, (changed and 17) != 16)) {
            VerticalSpacer(getGiftBannerHeight(context, composer, 0), composer, 0)
        } else {
            composer.k()
        }
    }
}
