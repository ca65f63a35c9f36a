/*
 * Acts as a one-argument callback: function picks the branch, opCall is the receiver and p1 is the
 * value. Branch 1 sets the brush size in an image editor view model's state. Branch 2 resumes or
 * pauses a video activity's player. Any other code applies an async preference edit and logs it,
 * and code 0 throws UnsupportedOperationException. Each branch casts its inputs, so a mismatched
 * object fails with ClassCastException, and each returns Unit.
 */
package app.dispatch

import android.content.SharedPreferences
import app.callbacks.ConfigLambda
import app.media.effects.CutoutBitmapCache
import app.util.AnrLog
import app.prefs.editAsync
import app.imageeditor.ImageEditorState
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
// import yads.vo (SDK internal, not in the build)

class ActionHandler(
    val opCall: Any?,
    val function: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // function is a val, so one instance always runs the same branch.
        when (function) {

            // 0 -> return vo.a(opCall as vo, p1 as Throwable)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")

            1 -> {
                val cutoutViewModel = opCall as ImageEditorViewModel
                val selectedTool = p1 as Float
                val _state = cutoutViewModel.uiState

                // This retries until d accepts a pair built from the latest value, so a concurrent
                // update is not overwritten. Only brushSize changes.
                var currentState: Any?
                do {
                    // compareAndSet compares against currentState, the snapshot read in the same
                    // pass, so it returns false if the value has changed since, and the loop reads
                    // again.
                    currentState = _state.value
                } while (!_state.compareAndSet(
                    currentState,
                    (currentState as ImageEditorState).copy(brushSize = selectedTool)
                ))
                return Unit
            }

            2 -> {
                val videoActivity = opCall as VideoEditingActivity
                // True resumes playback and false pauses it.
                val ready = p1 as Boolean
                val bitmapCache = VideoEditingActivity.cutoutCache as CutoutBitmapCache?
                if (ready) {
                    videoActivity.resumePlayer()
                } else {
                    videoActivity.pausePlayer()
                }

                return Unit
            }

            else -> {
                val prefs = opCall as SharedPreferences?
                val packageId = p1 as Void?
                prefs!!.editAsync(ConfigLambda(0))
                AnrLog.logAnr("FirebaseMessaging topic subscribed, flag saved")
                return Unit
            }
        }
    }
}
