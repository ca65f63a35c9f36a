/*
 * Serves two callbacks by kind. Kind 0 seeks the editor to a Float position in milliseconds. When
 * playback is ready, it seeks the video player and writes the position to state directly.
 * Otherwise it stops the playback job and audio if they were playing, moves the audio, and hands
 * the rest to seekToCoroutine. Any other kind turns a Float state into a horizontal IntOffset.
 */
package app.talnedor.ui2

import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import app.talnedor.seekToCoroutine
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SeekOrOffsetAction(
    private val target: Any,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p0: Any): Any {
        when (kind) {
            0 -> {
                val model = target as VideoEditorViewModel
                // toLong truncates, e.g. 1234.9f becomes 1234 ms.
                val targetMs = (p0 as Float).toLong()
                val current = model.state
                if (model.isPlaybackReady()) {
                    model.videoPlayer?.seekTo(targetMs)
                    current.update { it.copy(currentPositionMs = targetMs) }
                } else {
                    // Read before the playback job is cancelled and passed to seekToCoroutine, so
                    // it knows whether playback was running.
                    val wasPlaying = current.value.isPlaying

                    if (wasPlaying) {
                        model.playbackJob?.cancel()
                        // pause audio while scrubbing
                        try {
                            // Audio errors are swallowed so a failing player does not stop the
                            // seek.
                            if (model.audioPlayer?.isPlaying == true) model.audioPlayer?.pause()
                        } catch (_: Exception) {
                        }
                    }
                    // Move audio to the target position right away
                    try { model.audioPlayer?.seekTo(targetMs.toInt()) } catch (_: Exception) {}
                    model.viewModelScope.launch {
                        seekToCoroutine(
                            model,
                            targetMs,
                            wasPlaying,
                        )
                    }
                }
            }
        else -> {
                val offset = target as State<Float>
                // toInt truncates toward zero, e.g. 37.8f gives IntOffset(37, 0). The y offset is
                // always 0.
                return IntOffset(offset.value.toInt(), 0)
            }
        }
        // Kind 0 has no result, so it returns Unit.
        return Unit
    }
}
