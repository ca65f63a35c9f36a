/*
 * Supplies the body of a lazy-list item that shows the paywall feature rows, each an InAppHeader
 * call with a drawable, a title string and a description string.
 */
package app.paywall.ui

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class IconItemsContent : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * This uses the same skip test as the headline item: a masked value of 16 with a skipping
     * composer skips, and any other value runs rows with a changed value of 0.
     */
    override fun invoke(LazyItemScope: LazyItemScope, `$composer`: Composer, `$changed`: Int) {
        // Composes the rows unless this group can be skipped
        if ((`$changed` and 17 != 16) || !`$composer`.skipping) {
            @Suppress("UNCHECKED_CAST")
            (rows as (Composer, Int) -> Unit)(`$composer`, 0)
        } else {
            `$composer`.skipToGroupEnd()
        }
    }

    // The three feature rows: icon, title and subtitle each (InAppHeader).
    private val rows: @Composable () -> Unit = {
        InAppHeader(R.drawable.ic_feature_1, R.string.paywall_feature_1, R.string.paywall_feature_1_desc)
        InAppHeader(R.drawable.ic_feature_2, R.string.paywall_feature_2, R.string.paywall_feature_2_desc)
        InAppHeader(R.drawable.ic_feature_3, R.string.paywall_feature_3, R.string.paywall_feature_3_desc)
    }
}
