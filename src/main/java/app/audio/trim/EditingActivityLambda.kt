package app.audio.trim

import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import androidx.media3.ui.PlayerView
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity

// Lambda wrappers used by VideoEditingActivity

class CallbackLambda(val target: KeyEvent.Callback, val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 needs a VideoEditingActivity target and a Uri argument, and returns Unit. Any other
     * kind returns the target as a PlayerView. Wrong types throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // 0 -> {
            //     val context = target as VideoEditingActivity
            //     // Checks the type only. The Uri itself is not used.
            //     p1 as Uri
            //     context.resetPlayback()
            //     context.refreshPreview()
            //     Unit
            // }
            0 -> throw UnsupportedOperationException("waits for VideoEditingActivity.resetPlayback and refreshPreview: in no file of the build")
            else -> {
                val view = target as PlayerView
                p1 as Context
                view
            }
        }
    }
}
