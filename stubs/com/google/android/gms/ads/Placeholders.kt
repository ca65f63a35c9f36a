// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
// An ad service is not rebuilt: each load answers at once on the main thread with a placeholder
// ad, and showing one draws a plain "Ad" placeholder and calls the code's callbacks (shown,
// impression, paid, dismissed) so the app's own ad flow runs. Only the members the app calls are
// in these files; this one holds the placeholder drawing they share.
@file:JvmName("Placeholders")

package com.google.android.gms.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.google.android.gms.ads.rewarded.RewardItem

val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

fun placeholderLabel(context: Context, text: String): TextView = TextView(context).apply {
    this.text = text
    gravity = Gravity.CENTER
    setTextColor(Color.BLACK)
    setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F))
}

/** Shows a full-screen placeholder for a full-screen ad; a tap closes it. */
fun showFullScreenPlaceholder(activity: Activity, callback: FullScreenContentCallback?, paid: OnPaidEventListener?) {
    if (activity.isFinishing || activity.isDestroyed) {
        callback?.onAdFailedToShowFullScreenContent(
            AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, "The ad can not be shown when app is not in foreground.", AdError.UNDEFINED_DOMAIN)
        )
        return
    }
    val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    val label = placeholderLabel(activity, "Ad\n(tap to close)")
    label.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(label)
    dialog.setOnDismissListener { callback?.onAdDismissedFullScreenContent() }
    dialog.show()
    callback?.onAdShowedFullScreenContent()
    callback?.onAdImpression()
    paid?.onPaidEvent(AdValue(0, "USD", 0))
}

/**
 * Shows a rewarded placeholder on the next main-loop turn (the SDK shows asynchronously, so a
 * content callback set right after show is the one called). The callback and the paid listener
 * are read as they stand at each event: the paid event follows the impression. Closing the
 * placeholder counts as watching the ad to its end: the reward is earned, then the ad is dismissed.
 */
fun showRewardedPlaceholder(
    activity: Activity,
    callback: () -> FullScreenContentCallback?,
    paid: () -> OnPaidEventListener?,
    reward: OnUserEarnedRewardListener?
) {
    mainHandler.post {
        showFullScreenPlaceholder(activity, object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { callback()?.onAdShowedFullScreenContent() }
            override fun onAdClicked() { callback()?.onAdClicked() }
            override fun onAdFailedToShowFullScreenContent(adError: AdError) { callback()?.onAdFailedToShowFullScreenContent(adError) }
            override fun onAdImpression() {
                callback()?.onAdImpression()
                paid()?.onPaidEvent(AdValue(0, "USD", 0))
            }
            override fun onAdDismissedFullScreenContent() {
                reward?.onUserEarnedReward(object : RewardItem {
                    override fun getType() = "reward"
                    override fun getAmount() = 1
                })
                callback()?.onAdDismissedFullScreenContent()
            }
        }, null)
    }
}
