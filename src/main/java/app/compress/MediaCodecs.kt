/*
 * Re-encodes a video with a MediaCodec decoder that draws each frame onto the input surface of an
 * encoder, then writes the encoded frames into an MP4 file with MediaMuxer. The sound track is
 * copied into the same file afterwards without being decoded. The steps must run in order:
 * configure the encoder, create its surface, then configure the decoder onto that surface. The
 * audio track is added to the muxer first, and the muxer starts only once the encoder reports its
 * output format. The companion holds the shared helpers: choosing an encoder with fallbacks,
 * finding a track by MIME prefix, and copying raw samples.
 */
package app.compress

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.view.Surface
import app.util.DebugLog
import java.io.File
import java.nio.ByteBuffer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlin.math.roundToInt

/**
 * Codec and muxer helpers shared by the compression pipeline.
 */
internal class MediaCodecs(val context: Context) {
    /**
     * The MIME type and size the encoder actually accepted. These can differ from the request,
     * because createVideoEncoder may fall back to H.264 or to a size rounded up to a multiple of
     * 16.
     */
    class EncoderHandle(
        val codec: MediaCodec,
        val mime: String,
        val width: Int,
        val height: Int
    )

    /**
     * Compresses [input] into [output] as [plan] says: the decoder draws each frame onto the
     * encoder's input surface at the planned size and bitrate, and the sound track is copied as
     * it is unless [settings] removes it. [onProgress] gets 0..1 by the frames' times.
     */
    suspend fun compress(
        input: Uri,
        output: File,
        videoInfo: VideoInfo,
        plan: CompressPlan,
        settings: CompressSettings,
        onProgress: (Float) -> Unit
    ) {
        /**
         * The context is captured so the non-suspending loop and copySamples can poll for
         * cancellation; once the coroutine is cancelled, the next check throws
         * InterruptedException.
         */
        val running = coroutineContext
        val cancelled = { !running.isActive }
        val extractor = MediaExtractor()
        /**
         * These are nullable so the finally block releases only the objects that were actually
         * created before a failure.
         */
        var decoder: MediaCodec? = null
        var encoder: EncoderHandle? = null
        var surface: Surface? = null
        var muxer: MediaMuxer? = null
        var muxerStarted = false
        try {
            extractor.setDataSource(context, input, null)
            val videoIndex = findTrackByMime(extractor, "video/")
            // With no track whose MIME type starts with "video/", this fails with
            // IllegalArgumentException before any codec is made.
            require(videoIndex >= 0) { "No video track" }
            // A value of -1 means no sound track, either because it was removed or because none
            // was found.
            val audioIndex = if (settings.removeAudio) -1 else findTrackByMime(extractor, "audio/")
            val sourceFormat = extractor.getTrackFormat(videoIndex)
            encoder = createVideoEncoder(settings.codec, plan.outWidth, plan.outHeight, plan.videoBitrate, videoInfo.frameRate)
            // This must run after configure, which createVideoEncoder performs, and before start.
            surface = encoder.codec.createInputSurface()
            encoder.codec.start()
            // The decoder renders onto the encoder's surface, so frames reach the encoder without
            // passing through app memory. The !! throws if the source track has no MIME type.
            decoder = MediaCodec.createDecoderByType(sourceFormat.getString(MediaFormat.KEY_MIME)!!).apply {
                configure(sourceFormat, surface, null, 0)
                start()
            }
            muxer = MediaMuxer(output.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            muxer.setOrientationHint(videoInfo.rotation)
            val audioFormat = if (audioIndex >= 0) extractor.getTrackFormat(audioIndex) else null
            // MediaMuxer accepts addTrack only before start, so the audio track is added now; the
            // video track waits for the encoder's format.
            val audioTrack = audioFormat?.let { muxer.addTrack(it) } ?: -1
            var videoTrack = -1
            extractor.selectTrack(videoIndex)
            val info = MediaCodec.BufferInfo()
            // The three flags become true in order: the extractor runs out of samples, the decoder
            // passes end of stream to the encoder, and the encoder emits its last buffer.
            var inputDone = false
            var decoderDone = false
            var encoderDone = false
            while (!encoderDone) {
                if (cancelled()) throw InterruptedException("Compression cancelled")
                if (!inputDone) {
                    // A negative index means no free buffer came within TIMEOUT_US, so this pass
                    // skips feeding the decoder.
                    val inIndex = decoder.dequeueInputBuffer(TIMEOUT_US)
                    if (inIndex >= 0) {
                        val size = extractor.readSampleData(decoder.getInputBuffer(inIndex)!!, 0)
                        // A negative size marks the end of the track; an empty buffer carrying the
                        // end-of-stream flag is queued instead.
                        if (size < 0) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                if (!decoderDone) {
                    val outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US)
                    if (outIndex >= 0) {
                        // Rendering draws the frame onto the encoder's surface with its timestamp;
                        // empty buffers are released without drawing.
                        decoder.releaseOutputBuffer(outIndex, info.size > 0)
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            decoderDone = true
                            // Surface input has no input buffers to flag, so end of stream reaches
                            // the encoder through this call.
                            encoder.codec.signalEndOfInputStream()
                        }
                    }
                }
                // The same info object is reused. Other negative results, such as
                // INFO_TRY_AGAIN_LATER, fall through without any action.
                val encIndex = encoder.codec.dequeueOutputBuffer(info, TIMEOUT_US)
                if (encIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The format change comes before the first encoded data and carries the codec
                    // configuration, so the video track can only be added and the muxer started
                    // here.
                    videoTrack = muxer.addTrack(encoder.codec.outputFormat)
                    muxer.start()
                    muxerStarted = true
                } else if (encIndex >= 0) {
                    // Config buffers are skipped because the track format already holds them. Data
                    // arriving before the muxer starts is dropped.
                    if (info.size > 0 && info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && muxerStarted) {
                        muxer.writeSampleData(videoTrack, encoder.codec.getOutputBuffer(encIndex)!!, info)
                        // For example, a presentation time of 5_000_000 µs with durationMs 20000
                        // gives 5000 / 20000 = 0.25.
                        onProgress((info.presentationTimeUs / 1000f / videoInfo.durationMs).coerceIn(0f, 1f))
                    }
                    encoder.codec.releaseOutputBuffer(encIndex, false)
                    encoderDone = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                }
            }
            // writeSampleData needs a started muxer, so audio is copied only after the video
            // finishes and only if the muxer started.
            if (audioFormat != null && muxerStarted) {
                // The selection is switched so that readSampleData now returns only audio samples.
                extractor.unselectTrack(videoIndex)
                extractor.selectTrack(audioIndex)
                copySamples(extractor, audioFormat, muxer, audioTrack, cancelled)
            }
            DebugLog.write("CompressVideo", "media codec done: ${output.length()} bytes")
        } finally {
            // stop can throw when a codec never started, so it is wrapped while release still
            // runs. The decoder is freed before the encoder whose surface it draws on.
            runCatching { decoder?.stop() }
            decoder?.release()
            runCatching { encoder?.codec?.stop() }
            encoder?.codec?.release()
            surface?.release()
            // Stopping a muxer that never started throws, so stop is called only after a
            // successful start.
            if (muxerStarted) runCatching { muxer?.stop() }
            runCatching { muxer?.release() }
            extractor.release()
        }
    }

    companion object {
        private const val TIMEOUT_US = 10_000L

        val audioMimeTypes = setOf(
            MediaFormat.MIMETYPE_AUDIO_AAC,
            MediaFormat.MIMETYPE_AUDIO_AMR_NB,
            MediaFormat.MIMETYPE_AUDIO_AMR_WB
        )

        fun createVideoEncoder(
            requestedCodec: VideoCodec,
            width: Int,
            height: Int,
            videoBitrate: Int,
            fps: Float
        ): EncoderHandle {
            // The requested MIME type comes first, then H.264; distinct removes the duplicate when
            // H.264 was requested.
            val selectedMime = listOf(requestedCodec.mime, VideoCodec.H264.mime).distinct()
            // Try the requested size first, then the size rounded up to a multiple of 16.
            val candidateSizes = listOf(width to height, (width + 15) / 16 * 16 to (height + 15) / 16 * 16).distinct()
            // As a worked size, 1920x1080 gives the candidates 1920x1080 and 1920x1088, since
            // (1080 + 15) / 16 * 16 = 1088. With both sides already multiples of 16, only one size
            // is tried.
            var lastError: Exception? = null
            for (candidateMime in selectedMime) {
                for ((candidateWidth, candidateHeight) in candidateSizes) {
                    // If no encoder exists for a type, that attempt is skipped and no error is
                    // recorded.
                    val encoder = runCatching { MediaCodec.createEncoderByType(candidateMime) }.getOrNull() ?: continue
                    try {
                        val format = MediaFormat.createVideoFormat(candidateMime, candidateWidth, candidateHeight).apply {
                            setInteger(
                                MediaFormat.KEY_COLOR_FORMAT,
                                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                            )
                            setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate)
                            // The rate is rounded and kept at least 1, so 29.97 becomes 30 and 0.4
                            // becomes 1.
                            setInteger(MediaFormat.KEY_FRAME_RATE, fps.roundToInt().coerceAtLeast(1))
                            // This asks for a key frame every second.
                            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
                        }
                        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                        return EncoderHandle(encoder, candidateMime, candidateWidth, candidateHeight)
                    } catch (error: Exception) {
                        lastError = error
                        // The rejected encoder is released before the next candidate is created.
                        encoder.release()
                        DebugLog.write("CompressVideo", "encoder $candidateMime ${candidateWidth}x$candidateHeight rejected: ${error.message}")
                    }
                }
            }
            // lastError stays null when no encoder could be created at all.
            throw IllegalStateException("No usable video encoder", lastError)
        }

        /**
         * Returns the index of the first track whose MIME type starts with prefix, or -1 if none
         * does.
         */
        fun findTrackByMime(extractor: MediaExtractor, prefix: String): Int {
            for (index in 0 until extractor.trackCount) {
                val mime = extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME)
                if (mime?.startsWith(prefix) == true) return index
            }
            return -1
        }

        fun copySamples(
            extractor: MediaExtractor,
            format: MediaFormat,
            muxer: MediaMuxer,
            trackIndex: Int,
            cancelled: () -> Boolean
        ) {
            // The buffer must hold the largest sample, so the track's own maximum is used when
            // given, otherwise 256 KiB.
            val bufferSize = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
            } else {
                256 * 1024
            }
            val buffer: ByteBuffer = ByteBuffer.allocateDirect(bufferSize)
            val info = MediaCodec.BufferInfo()
            // The extractor was left at the end of the video, so it is moved back to the first
            // audio sample.
            extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            while (!cancelled()) {
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break

                // The extractor's sync flag is turned into the muxer's key-frame flag; every other
                // sample is written with no flags.
                val flags = if ((extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                    MediaCodec.BUFFER_FLAG_KEY_FRAME
                } else {
                    0
                }
                info.set(0, size, extractor.sampleTime, flags)
                muxer.writeSampleData(trackIndex, buffer, info)
                extractor.advance()
            }
            // The loop ends either at the end of the track or on cancellation; this check tells
            // the two apart.
            if (cancelled()) throw InterruptedException("Compression cancelled")
        }
    }
}
