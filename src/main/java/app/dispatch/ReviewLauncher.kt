package app.dispatch

import analytics.events.logUserAction
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * No-argument callback bound to [target]; one kind opens the store page for a review, falling
 * back to the web page when no store app is installed. (Ad SDK callbacks that the shrinker had
 * merged in as other kinds are not kept.)
 */
class ReviewLauncher(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            else -> {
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
        }
    }
}
