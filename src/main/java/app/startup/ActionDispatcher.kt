package app.startup

import analytics.events.logUserActionOnly
import android.content.Context
import android.content.Intent
import app.util.ActivityUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity

/**
 * The tag fixes the host type: 0 an UpdateCheckActivity, 1 a () -> Any?, 2 a Context. (Other tags
 * were an ad SDK's registry lookup that the shrinker had merged here; they are not kept.)
 */
class ActionDispatcher(
    private val host: Any,
    private val tag: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                val activity = host as UpdateCheckActivity
                val manager = activity.appUpdateManager
                // The update is completed before the activity restarts and finishAffinity closes
                // the task.
                manager.completeUpdate()
                activity.startActivity(
                    Intent(activity, UpdateCheckActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK),
                )
                activity.finishAffinity()
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val typed = host as () -> Any?
                typed.invoke()
            }

            2 -> {
                val context = host as Context
                logUserActionOnly("discord")
                ActivityUtils.openUrl(context, "https://discord.gg/example")
            }

            else -> throw IllegalArgumentException("ActionDispatcher tag $tag")
        }
        // Tags 0–2 always return Unit.
        return Unit
    }
}
