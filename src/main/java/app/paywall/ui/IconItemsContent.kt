package app.paywall.ui

import L.e_2
import androidx.compose.runtime.Composer

class IconItemsContent : Function3<e_2, Composer, Int, Unit> {
    override fun invoke(LazyItemScope: e_2, `$composer`: Composer, `$changed`: Int) {
        // Composes the rows unless this group can be skipped
        if (`$composer`.A(`$changed` and 1, `$changed` and 17 != 16)) {
            // The rows appear on screen in call order. The resource ids are passed through
            // unchanged.
            FeatureRowWithIcon(2131231588, 2131952926, 2131952925, `$composer`, 0)
            FeatureRowWithIcon(2131231589, 2131952928, 2131952927, `$composer`, 0)
            FeatureRowWithIcon(2131231590, 2131952930, 2131952929, `$composer`, 0)
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
