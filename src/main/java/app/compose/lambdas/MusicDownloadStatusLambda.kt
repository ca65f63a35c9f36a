/*
 * Writes a timed series of status messages into a shared state, only while downloading is true;
 * otherwise it returns at once and the state keeps what it held.
 */
package app.compose.lambdas

import androidx.compose.runtime.MutableState
import app.media.effects.CutoutBitmapCache
import app.util.UiUtils
import kotlinx.coroutines.delay

class MusicDownloadStatusLambda(
    private val downloading: Boolean,
    private val cache: CutoutBitmapCache?,
    private val statusText: MutableState<String>
) {
    suspend fun invokeSuspend() {
        if (!downloading) return
        delay(5_000L)
        statusText.value = UiUtils.getStringRes(R.string.screen_video_watermark_dialog_your_video_is_being_processed_title_textview)
        // Times from the start: with no cache, the done text lands at 15 seconds (5 + 10). With a
        // cache, an extra message shows at 12 seconds (5 + 7) and the done text at 25 seconds (12
        // + 13).
        if (cache == null) {
            delay(10_000L)
            statusText.value = UiUtils.getStringRes(R.string.screen_watermark_dialog_add_watermark_all_done_text)
        } else {
            delay(7_000L)
            statusText.value =
                UiUtils.getStringRes(R.string.screen_main_create_project_watermark_dialog_isle)
            delay(13_000L)
            statusText.value = UiUtils.getStringRes(R.string.screen_watermark_dialog_add_watermark_all_done_text)
        }
    }
}
