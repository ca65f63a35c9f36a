package app.paywall.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class IconItemsContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(LazyItemScope: LazyItemScope, `$composer`: Composer, `$changed`: Int) {
        // Composes the rows unless this group can be skipped
        if ((`$changed` and 17 != 16) || !`$composer`.skipping) {
            // The rows appear on screen in call order. The resource ids are passed through
            // unchanged.
            @Suppress("UNCHECKED_CAST")
            (rows as (Composer, Int) -> Unit)(`$composer`, 0)
        } else {
            `$composer`.skipToGroupEnd()
        }
    }

    // The three feature rows: icon, title and subtitle each (InAppHeader).
    private val rows: @Composable () -> Unit = {
        InAppHeader(2131231588, 2131952926, 2131952925)
        InAppHeader(2131231589, 2131952928, 2131952927)
        InAppHeader(2131231590, 2131952930, 2131952929)
    }
}
