package app.audio.trim

import android.content.Context
import androidx.media3.ui.PlayerView
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.navigateTo

class ContextLambda(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = target as VideoEditingActivity
                val it = p1 as PlayerView
                // Assigns only when the player differs, so repeated calls with the same player do
                // not rebind the view. A null previewPlayer clears it.
                if (it.player != context.previewPlayer) {
                    it.player = context.previewPlayer
                }
                Unit
            }
            else -> {
                // Any other kind treats the target as a Context and the argument as a route
                // string.
                val context = target as Context
                val route = p1 as String
                navigateTo(context, route)
                Unit
            }
        }
    }
}
