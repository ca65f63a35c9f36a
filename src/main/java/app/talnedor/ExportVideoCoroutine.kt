/*
 * Exports the edited video and reports the outcome through the model's state. It stops playback
 * and waits for the playback job to end, then releases the audio player on Dispatchers.IO and sets
 * the state to EXPORTING with progress 0. It reads the renderer, frame infos, retriever and the
 * background and stroke settings from the model, and runs exportVideo on IO with a
 * ProgressListener. A non-null uri sets EXPORTED, and null sets ERROR with the supplied failure
 * message. The nested class wraps MediaPlayer.release so that a failure is logged and the export
 * goes on.
 */
package app.talnedor

import android.media.MediaPlayer
import android.util.Log
import app.talnedor.ui2.ProcessingState
import app.functions2.exportVideo
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens.EditableVideo
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

class ExportVideoCoroutine(
    private val model: VideoEditorViewModel,
    private val video: EditableVideo,
    private val failureMessage: String,
) {


   companion object {
       private const val TAG = "VideoEditorViewModel"
   }

    suspend operator fun invoke() {

        val exportStart = System.nanoTime()

        // The job reference is read before pausePlayback and stopPlayback, so the join below has
        // it whatever those calls do to the field. Joining means the export starts only after that
        // playback job has finished.
        val n = model.run {
            val n = playbackJob

            pausePlayback()
            stopPlayback()
            n
        }

        n?.join()

        model.run {
            // The field is set to null before release, so the model no longer refers to a player
            // that is being freed. Release runs off the calling dispatcher, on Dispatchers.IO.
            val player = audioPlayer
            if (player != null) {
                audioPlayer = null
                withContext(Dispatchers.IO) {
                    ReleaseAudioPlayerCoroutine(player).invoke()
                }
            }
        }

        model.run {
            state.update { it.copy(processingState = ProcessingState.EXPORTING, exportProgress = 0f) }
        }

        // Each input is read once before the switch to IO, so exportVideo receives the values held
        // by state at this moment.
        val exporter = model.run { renderer }
        val sourceUri = video.uri
        val processedFrames = model.run { frameInfos }
        val extractor = model.run { retrieverHolder }
        val background = model.run { state.value.backgroundOption }
        val strokeWidthDp = model.run { state.value.strokeWidth }
        val strokeColorArgb = model.run { state.value.strokeColor }
        val progressListener = ProgressListener(model)

        val exportedUri = withContext(Dispatchers.IO) {
            exportVideo(
                exporter,
                extractor,
                sourceUri,
                background,
                progressListener,
                processedFrames,
                strokeWidthDp,
                strokeColorArgb
            )
        }

        model.run {
            // A null uri from exportVideo is the only failure signal handled here.
            if (exportedUri != null) {
                state.update { it.copy(exportedUri = exportedUri, processingState = ProcessingState.EXPORTED) }
                Log.d(TAG, "✅ Export successful - showing confirmation dialog")
            } else {
                state.update { it.copy(error = failureMessage, processingState = ProcessingState.ERROR) }
            }
        }
    }
    class ReleaseAudioPlayerCoroutine(
        val player: MediaPlayer
    ) {


        companion object {
            private const val TAG = "VideoEditorViewModel"
        }

        /**
         * Any exception from release is logged and swallowed rather than thrown to the export.
         */
        operator fun invoke() {
            try {
                player.release()
            } catch (e: Exception) {
                Log.e(TAG, "Audio player release before export failed", e)
            }
        }
    }
}
