/*
 * Works out the dp height of the dashboard's top area from remote config, stored gift text,
 * purchase state and native ad state. It also opens the dashboard activity picked by a remote
 * variant. Height rules are checked in a fixed order, so the first match wins. Launching builds a
 * fresh intent, may clear the task, and may then finish the calling activity.
 */
package app.dashboard.compose

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import app.nativead.AdState
import app.prefs.PreferenceUtils
import app.prefs.PurchasePrefs
import app.remotes.Remotes
import app.sizes.GroupedDimens
import app.util.ActivityUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.MainActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity

/**
 * Helpers for the dashboard: the height of its top area and opening the main dashboard
 * activity (`MainActivity` for variant "A", else `NewMainActivity`).
 */
object DashboardLauncher {

    // Bit 1 of [flags] turns off the gift banner case.
    fun getGiftBannerHeight(context: Context, composer: Composer, flags: Int): Float {
        // flags 0 keeps the gift case in play; flags 1 or 3 drops it.
        val checkGift = (flags and 1) == 0
        val giftText = PreferenceUtils.getString(context, "in_app_dashboard_gift", "") ?: ""
        val groupKey: Int
        val heightDp: Int
        // First match wins: large top bar gives 160, gift offer 146, no ad or purchased 44, else
        // 96. Example: ad loaded, not purchased, no gift text gives 96.
        if (Remotes.largeTopBarEnabled) {
            groupKey = -1625187065
            heightDp = 160
        } else if (giftText.isNotEmpty() && !PurchasePrefs.getInstance(context).isPurchased() && checkGift) {
            groupKey = -1625183801
            heightDp = 146
        } else if (!AdState.isAdLoaded.value && !AdState.isAdShowing.value ||
            PurchasePrefs.getInstance(context).isPurchased()
        ) {
            groupKey = -1625179609
            heightDp = 44
        } else {
            groupKey = -1625180121
            heightDp = 96
        }
        return GroupedDimens.scaledDpInGroup(composer, groupKey, heightDp, composer, 6)
    }

    fun openMainDashboard(
        context: Context,
        from: String? = null,
        clearTask: Boolean = false,
        finishCurrent: Boolean = false
    ) {
        // Only the exact string "A" picks MainActivity; any other value goes to NewMainActivity.
        val variantA = Remotes.mainDashboardVariant == "A"
        val target = if (variantA) {
            Intent(context, MainActivity::class.java)
        } else {
            Intent(context, NewMainActivity::class.java)
        }
        if (from != null) target.putExtra("from", from)
        if (clearTask) target.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(target)
        // The new activity is started first; finishing is skipped when no activity sits behind the
        // context.
        if (finishCurrent) {
            ActivityUtils.findActivity(context)?.let { TemplateNavigator.finishWithTransition(it) }
        }
    }

    // The onboarding's form: nothing reads an in-app review flag, so it is not passed on.
    fun openMainDashboard(context: Context, clearTask: Boolean, inAppReview: Boolean) {
        openMainDashboard(context, from = null, clearTask = clearTask)
    }
}
