package app.dispatch

import analytics.events.logUserAction
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import kotlin.Unit
import kotlin.jvm.functions.Function0
import tasks.PendingTask
import yads.zl2

/**
 * No-argument callback bound to [target]; one kind opens the store page for a review, falling
 * back to the web page when no store app is installed.
 */
class ReviewLauncher(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> zl2.b(target as zl2)
            1 -> {
                val context = target as Context
                // Logged before either launch attempt, so the action counts even when nothing
                // opens.
                logUserAction("write_review")
                val uri = Uri.parse("market://details?id=com.example.clipcraft")
                // NEW_TASK is needed because the context may not be an activity.
                val intent = Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    // When no app handles the market scheme, ActivityNotFoundException switches to
                    // the store web page.
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Any failure to open the web page is swallowed, so this kind returns Unit
                    // without throwing.
                    try {
                        val url = Uri.parse("http://play.google.com/store/apps/details?id=com.example.clipcraft")
                        context.startActivity(Intent(Intent.ACTION_VIEW, url).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (e1: Exception) {
                    }
                }
                Unit
            }
            2 -> AndroidFullscreenWebViewAdPlayer.a(target as AndroidFullscreenWebViewAdPlayer)
            else -> (target as List<Any?>).let { (it[0] as PendingTask).execute() }
        }
    }
}
