package app.reversevideo

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer

/**
 * Writes a video's frames in reverse order to an MP4 file. The video track is decoded one group of
 * pictures at a time, from the last key frame back to the first, and each group's frames are fed
 * to the encoder last first, each at (last time - its time). The decoder's raw frames go to the
 * encoder as they are (both in YUV 4:2:0).
 */
class VideoReverser(private val context: Context) {

    /** What becomes of the sound: MUTE writes the video track alone. */
    enum class AudioMode { MUTE }

    class Result(val file: File, val durationUs: Long)

    private class Frame(val timeUs: Long, val offset: Long, val size: Int)

    /** Blocks until [output] is written; [onProgress] gets 0..1 after each group of pictures. */
    fun reverse(uri: Uri, output: File, audioMode: AudioMode, onProgress: (Float) -> Unit): Result {
        val extractor = MediaExtractor()
        var decoder: MediaCodec? = null
        var encoder: MediaCodec? = null
        var muxer: MediaMuxer? = null
        var spillFile: File? = null
        var spill: RandomAccessFile? = null
        try {
            extractor.setDataSource(context, uri, null)
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true
            } ?: throw IOException("No video track in $uri")
            extractor.selectTrack(track)
            val format = extractor.getTrackFormat(track)
            val mime = format.getString(MediaFormat.KEY_MIME)!!

            // The sample table: every sample's time and the times of the key frames.
            val times = ArrayList<Long>()
            val keyTimes = ArrayList<Long>()
            while (extractor.sampleTime >= 0) {
                times += extractor.sampleTime
                if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) keyTimes += extractor.sampleTime
                if (!extractor.advance()) break
            }
            if (times.isEmpty()) throw IOException("No video samples in $uri")
            if (keyTimes.isEmpty() || keyTimes[0] > times.min()) keyTimes.add(0, times.min())
            val lastUs = times.max()

            decoder = MediaCodec.createDecoderByType(mime).apply {
                configure(format, null, null, 0)
                start()
            }
            val width = format.getInteger(MediaFormat.KEY_WIDTH)
            val height = format.getInteger(MediaFormat.KEY_HEIGHT)
            val frameRate = if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) format.getInteger(MediaFormat.KEY_FRAME_RATE) else 30
            val encoderFormat = MediaFormat.createVideoFormat(mime, width, height).apply {
                setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
                setInteger(MediaFormat.KEY_BIT_RATE, if (format.containsKey(MediaFormat.KEY_BIT_RATE)) format.getInteger(MediaFormat.KEY_BIT_RATE) else width * height * 4)
                setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            }
            encoder = MediaCodec.createEncoderByType(mime).apply {
                configure(encoderFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                start()
            }
            muxer = MediaMuxer(output.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            if (format.containsKey(MediaFormat.KEY_ROTATION)) muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION))
            val writer = EncodedWriter(encoder, muxer)
            spillFile = File.createTempFile("frames", ".yuv", context.cacheDir)
            spill = RandomAccessFile(spillFile, "rw")

            for (group in keyTimes.indices.reversed()) {
                val startUs = keyTimes[group]
                val endUs = if (group + 1 < keyTimes.size) keyTimes[group + 1] else Long.MAX_VALUE
                val frames = decodeGroup(extractor, decoder, startUs, endUs, spill)
                for (frame in frames.sortedByDescending { it.timeUs }) {
                    val data = ByteArray(frame.size)
                    spill.seek(frame.offset)
                    spill.readFully(data)
                    writer.encode(data, lastUs - frame.timeUs)
                }
                onProgress((keyTimes.size - group).toFloat() / keyTimes.size)
            }
            writer.finish()
            return Result(output, lastUs)
        } finally {
            runCatching { decoder?.stop() }
            decoder?.release()
            runCatching { encoder?.stop() }
            encoder?.release()
            runCatching { muxer?.stop() }
            runCatching { muxer?.release() }
            extractor.release()
            runCatching { spill?.close() }
            spillFile?.delete()
        }
    }

    /** Decodes the samples in [startUs, endUs) into raw frames kept in [spill], starting from the key frame. */
    private fun decodeGroup(extractor: MediaExtractor, decoder: MediaCodec, startUs: Long, endUs: Long, spill: RandomAccessFile): List<Frame> {
        decoder.flush()
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
        spill.setLength(0)
        var spilled = 0L
        val frames = ArrayList<Frame>()
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        while (true) {
            if (!inputDone) {
                val inIndex = decoder.dequeueInputBuffer(TIMEOUT_US)
                if (inIndex >= 0) {
                    val size = extractor.readSampleData(decoder.getInputBuffer(inIndex)!!, 0)
                    val time = extractor.sampleTime
                    if (size < 0 || time < 0 || time >= endUs) {
                        decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        inputDone = true
                    } else {
                        decoder.queueInputBuffer(inIndex, 0, size, time, 0)
                        extractor.advance()
                    }
                }
            }
            val outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US)
            if (outIndex >= 0) {
                if (info.size > 0 && info.presentationTimeUs >= startUs && info.presentationTimeUs < endUs) {
                    val buffer = decoder.getOutputBuffer(outIndex)!!
                    buffer.position(info.offset)
                    buffer.limit(info.offset + info.size)
                    val offset = spilled
                    while (buffer.hasRemaining()) spilled += spill.channel.write(buffer, spilled)
                    frames += Frame(info.presentationTimeUs, offset, info.size)
                }
                decoder.releaseOutputBuffer(outIndex, false)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return frames
            }
        }
    }

    /** Feeds raw frames to the encoder and writes what it gives to the muxer. */
    private class EncodedWriter(private val encoder: MediaCodec, private val muxer: MediaMuxer) {
        private val info = MediaCodec.BufferInfo()
        private var track = -1

        fun encode(data: ByteArray, timeUs: Long) {
            var queued = false
            while (!queued) {
                val inIndex = encoder.dequeueInputBuffer(TIMEOUT_US)
                if (inIndex >= 0) {
                    val buffer: ByteBuffer = encoder.getInputBuffer(inIndex)!!
                    buffer.clear()
                    val size = minOf(data.size, buffer.remaining())
                    buffer.put(data, 0, size)
                    encoder.queueInputBuffer(inIndex, 0, size, timeUs, 0)
                    queued = true
                }
                drain(false)
            }
        }

        fun finish() {
            var inIndex = -1
            while (inIndex < 0) {
                inIndex = encoder.dequeueInputBuffer(TIMEOUT_US)
                if (inIndex < 0) drain(false)
            }
            encoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            drain(true)
        }

        private fun drain(untilEnd: Boolean) {
            while (true) {
                val outIndex = encoder.dequeueOutputBuffer(info, TIMEOUT_US)
                when {
                    outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        track = muxer.addTrack(encoder.outputFormat)
                        muxer.start()
                    }
                    outIndex >= 0 -> {
                        val isConfig = info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0
                        if (info.size > 0 && !isConfig) {
                            if (track < 0) {
                                track = muxer.addTrack(encoder.outputFormat)
                                muxer.start()
                            }
                            val buffer = encoder.getOutputBuffer(outIndex)!!
                            buffer.position(info.offset)
                            buffer.limit(info.offset + info.size)
                            muxer.writeSampleData(track, buffer, info)
                        }
                        encoder.releaseOutputBuffer(outIndex, false)
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
                    }
                    !untilEnd -> return
                }
            }
        }
    }

    private companion object {
        const val TIMEOUT_US = 10_000L
    }
}
