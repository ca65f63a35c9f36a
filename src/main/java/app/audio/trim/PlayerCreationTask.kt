/*
 * Completes player setup after a composition has been built, unless the activity is releasing. The
 * loading flag is cleared on every path. A non-null composition replaces the previous player,
 * marks the player ready and starts playback. A null composition shows a failure toast instead.
 */
package app.audio.trim

import androidx.media3.transformer.Composition
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.playerCreationTask(
    activity: VideoEditingActivity,
    composition: Composition?
) {
    if (!activity.isReleasing) {

        val bitmaps = VideoEditingActivity.cutoutCache

        activity.playerViewModel.isLoading.value = false

        if (composition != null) {
            // The previous player is released before readiness is set and playback starts.
            VideoEditingActivity.releasePreviousPlayer()
            activity.playerViewModel.isPlayerReady.value = true

            // Automatically start playback after player is created
            activity.startPlayback()

            DebugLog.logKmp("New composition player created successfully and started")
        } else {
            DebugLog.logKmp("Failed to create composition")
            UiUtils.showToastById(activity, R.string.msg_failed_to_create_video_editor)
        }
    } else {
        DebugLog.logKmp("Skipping player creation - releasing in progress")
        activity.playerViewModel.isLoading.value = false
    }
}
