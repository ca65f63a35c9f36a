package app.dashboard.compose

import android.content.Context
import android.content.Intent
import com.melbemex.shortvideos.maker.templates.editor.features.new_categories.SeeAllActivity

/**
 * Deferred launch of a category's "see all" list, run by the ad helper after its interstitial.
 */
class NativeAdType(
    private val context: Context,
    private val categoryName: String?
) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(context, SeeAllActivity::class.java).apply {
                putExtra("categoryName", categoryName)
                putExtra("openFrom", "dashboard")
            }
        )
    }
}
