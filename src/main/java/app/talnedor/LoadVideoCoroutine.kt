/*
 * Loads a video into the editor model. It sets LOADING, reads the metadata on Dispatchers.IO, and
 * ends with ERROR if none is found. Otherwise it publishes an EditableVideo with COMPLETED,
 * replaces any old ExoPlayer with a looping one, and builds sample timestamps at 2 fps. It sizes
 * the frame cache from the frame dimensions and the heap, caches the frame at 0 ms, and stores the
 * result of an audio-track check. Playback starts only after all of this.
 */
package app.talnedor

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.talnedor.ui2.ProcessingState
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens.EditableVideo
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import app.functions2.loadVideoInfo
import kotlin.math.roundToInt

class LoadVideoCoroutine(
    private val model: VideoEditorViewModel,
    private val uri: Uri
) {


     companion object {
        /**
         * Frames sampled per second, so 2 gives one timestamp every 500 ms.
         */
        private val SAMPLE_FPS = 2
        /**
         * Cap in pixels on the longer side of a sampled frame.
         */
        private val MAX_FRAME_DIMENSION = 1920

        /**
         * Upper bound on the frame-cache budget, 192 MiB. The resulting frame count is then
         * clamped between the two limits below.
         */
        private val MAX_CACHE_BYTES = 192L * 1024 * 1024
        private val MAX_IN_CACHE_FRAMES = 240
        private val MIN_CACHE_FRAMES = 12
    }

    suspend operator fun invoke() {
        model.run {
            state.update { it.copy(processingState = ProcessingState.LOADING, error = null) }
        }

        val loadStart = System.nanoTime()

        val info = model.run {
            var extractor1 = model.run { retrieverHolder }
            withContext(Dispatchers.IO) {
                loadVideoInfo(extractor1, uri)
            }
        }
        // Returning here leaves the current video player, timestamps and cache unchanged.
        if (info == null) {
            model.run {
                state.update {
                    it.copy(
                        processingState = ProcessingState.ERROR,
                        error = "Failed to load video"
                    )
                }
            }
            return
        }

        val video = EditableVideo(
            uri = uri,
            durationMs = info.durationMs,
            width = info.width,
            height = info.height
        )
        model.run {
            state.update {
                it.copy(
                    video = video,
                    processingState = ProcessingState.COMPLETED
                )
            }
        }

        val metaDone = System.nanoTime()

        model.run {
            // The old player is released before a new one is built. Errors from release are
            // ignored, so a failing player does not block the new load.
            audioJob?.cancel()

            videoPlayer?.let {
                try {
                    it.release()
                } catch (_: Exception) {
                }
            }
            videoPlayer = null
        }

        val oldPlayerReleased = System.nanoTime()

        model.run {
            // REPEAT_MODE_ONE loops the clip. If building or preparing throws, videoPlayer stays
            // null and originalPlayerReady is false, but loading continues.
            try {
                videoPlayer = ExoPlayer.Builder(model.run { appContext })
                    .build()
                    .also { player ->
                        player.setMediaItem(MediaItem.fromUri(uri))
                        player.repeatMode = Player.REPEAT_MODE_ONE
                        player.addAnalyticsListener(PlaybackTimingListener())
                        player.addListener(ErrorRecoveryListener(model))
                        player.prepare()
                    }
                state.update { it.copy(originalPlayerReady = true) }
            } catch (e: Exception) {
                videoPlayer = null
                state.update { it.copy(originalPlayerReady = false) }
            }
        }

        val frameRate = SAMPLE_FPS
        val intervalMs = 1000L / frameRate
        // Uses integer division. Example: 10,500 ms gives 10500 / 500 = 21 frames, with timestamps
        // 0, 500, … 10,000. A clip shorter than 500 ms still gets one frame at 0.
        val totalFrames = (info.durationMs / intervalMs).toInt().coerceAtLeast(1)
        val timestamps = List(totalFrames) { i -> i * intervalMs }
        model.run {
            frameTimestamps = timestamps
        }

        // A rotation of 90 or 270 swaps width and height, so the cap applies to the displayed
        // orientation.
        val isRotated = info.rotation == 90 || info.rotation == 270
        val baseWidth = if (isRotated) info.height else info.width
        val baseHeight = if (isRotated) info.width else info.height
        val (capWidth, capHeight) = run {
            val biggerSide = maxOf(baseWidth, baseHeight)
            if (biggerSide <= MAX_FRAME_DIMENSION) {
                baseWidth to baseHeight
            } else {
                // Scales down so the longer side becomes 1920, then clears the lowest bit to make
                // each side even, with a minimum of 2. Example: 3840×2160 gives scale 0.5 and
                // 1920×1080. 1081 would become 1080.
                val shrinkScale = MAX_FRAME_DIMENSION.toFloat() / biggerSide
                val nw = (baseWidth * shrinkScale).roundToInt() and 1.inv()
                val nh = (baseHeight * shrinkScale).roundToInt() and 1.inv()
                nw.coerceAtLeast(2) to nh.coerceAtLeast(2)
            }
        }

        // The cache is sized at 4 bytes per pixel. The budget is a quarter of the max heap, capped
        // at 192 MiB, divided by twice the frame size. Example: a 1920×1080 frame is 8,294,400
        // bytes. A 512 MiB heap gives 134,217,728 / 16,588,800 = 8 frames, which is raised to 12.
        val bytesPerFrame = capWidth.coerceAtLeast(1).toLong() * capHeight.coerceAtLeast(1).toLong() * 4L
        val totalProcessMemory = Runtime.getRuntime().maxMemory()
        val frameBudgetBytes = (totalProcessMemory / 4L)
            .coerceAtMost(MAX_CACHE_BYTES)
        val framesByMemory = (frameBudgetBytes / (2 * bytesPerFrame)).toInt()
        val effectiveCache = framesByMemory.coerceIn(MIN_CACHE_FRAMES, MAX_IN_CACHE_FRAMES)

        model.run {
            cacheLimit = effectiveCache
        }

        val geometryDone = System.nanoTime()

        // The first frame is shown as both the current and the processed frame. If extraction
        // returns null, the cache and state are left as they are.
        val firstFrame = model.run {
            retrieverHolder.extractFrame(video.uri, 0L)
        }
        firstFrame?.let { frame ->
            model.run {
                cacheOriginalFrame(0L, frame)
                state.update { it.copy(currentFrame = frame, processedFrame = frame, currentPositionMs = 0L) }
            }
        }

        val entryCoolDone = System.nanoTime()

        // The audio check runs on IO. audioEnabled is set before startPlayback is called.
        val audioCheck = withContext(Dispatchers.IO) {
            AudioTrackCheckCoroutine(model, uri).run()
        }
        model.run {
            audioEnabled = audioCheck
        }

        model.run {
            startPlayback()
        }
    }
}
