/*
 * Single-argument function with two cases. Case 0 forwards a selected option string to the editor
 * activity. Any nonzero caseSwitch attaches a new PlayerStateListener to an ExoPlayer and returns
 * a PlayerListenerDisposable built from that player and listener.
 */
package app.audio.trim

import androidx.media3.exoplayer.ExoPlayer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PlayerListenerDisposable
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.PlayerStateListener

class PlayerEffectLambda(instance: Any, num: Int) : Function1<Any?, Any?> {
    val caseSwitch: Int = num
    val instance: Any

    override fun invoke(p1: Any?): Any {
        when (caseSwitch) {
            0 -> {
                (instance as VideoEditingActivity).onOptionSelected(null, p1 as String)
                return Unit
            }
            else->{
                instance as ExoPlayer
                val listener=PlayerStateListener(instance)
                instance.addListener(listener)
                // Each call adds one more listener, and the result holds that same player and
                // listener pair.
                return PlayerListenerDisposable(instance, listener)

            }
        }
    }

    init {
        this.instance = instance
    }
}
