/*
 * Reads a video's size, dimensions, rotation, duration, frame rate, bitrates, audio presence and
 * video MIME type from a content Uri into VideoInfo. Container values come from
 * MediaMetadataRetriever first. MediaExtractor then supplies per-track values and fills width or
 * height only where the retriever gave none. Gaps are then filled by defaults and derivations. It
 * also reports which VideoCodec entries have an encoder on the device.
 */
package app.compress

import android.content.Context
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import app.util.DebugLog
import java.io.IOException
import java.util.Locale

object VideoProbe {

    /**
     * Missing or non-numeric metadata reads as 0, which later steps treat as unknown.
     */
    fun MediaMetadataRetriever.intMetadata(key: Int): Int =
        extractMetadata(key)?.toIntOrNull() ?: 0

    /**
     * Absent keys, or a value that getInteger cannot read, give 0.
     */
    fun MediaFormat.int(key: String): Int =
        if (containsKey(key)) runCatching { getInteger(key) }.getOrDefault(0) else 0

    /**
     * Besides IO errors, require throws IllegalArgumentException when no usable video track,
     * positive dimensions and duration are found.
     */
    @Throws(IOException::class)
    fun probe(context: Context, uri: Uri): VideoInfo {
        // Takes the descriptor's statSize when positive, else the provider's SIZE column, else 0.
        // An exception in either lookup just moves on to the next source.
        val knownSize = runCatching {
            context.contentResolver.openFileDescriptor(uri, "r")
                ?.use { fd -> fd.statSize.takeIf { it > 0 } }
        }.getOrNull() ?: runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
                ?.use { c ->
                    if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else null
                }
        }.getOrNull() ?: 0L

        var width = 0
        var height = 0
        var rotation = 0
        var durationMs = 0L
        var totalBitrate = 0
        // Released in finally even when setDataSource throws, and that exception then propagates
        // out of probe.
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(context, uri)
            durationMs = mmr.intMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()
            rotation = mmr.intMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            width = mmr.intMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            height = mmr.intMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            totalBitrate = mmr.intMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
        } finally {
            mmr.release()
        }

        var videoMime = ""
        var videoBitrate = 0
        var frameRate = 30f
        var hasAudio = false
        var audioBitrate = 0
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(context, uri, null)
            // Only the first video track and the first audio track are used, and later tracks of
            // the same type are ignored.
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                when {
                    mime.startsWith("video/") && videoMime.isEmpty() -> {
                        videoMime = mime
                        if (width <= 0) width = format.int(MediaFormat.KEY_WIDTH)
                        if (height <= 0) height = format.int(MediaFormat.KEY_HEIGHT)
                        videoBitrate = format.int(MediaFormat.KEY_BIT_RATE)
                        // The frame rate may be stored as an integer or a float, so both reads are
                        // tried. If neither works, the previous value stays, and non-positive
                        // results fall back to 30.
                        frameRate = format.let {
                            if (!it.containsKey(MediaFormat.KEY_FRAME_RATE)) null
                            else runCatching { it.getInteger(MediaFormat.KEY_FRAME_RATE).toFloat() }.getOrNull()
                                ?: runCatching { it.getFloat(MediaFormat.KEY_FRAME_RATE) }.getOrNull()
                        } ?: frameRate
                        if (frameRate <= 0f) frameRate = 30f
                    }
                    mime.startsWith("audio/") && !hasAudio -> {
                        hasAudio = true
                        audioBitrate = format.int(MediaFormat.KEY_BIT_RATE)
                    }
                }
            }
        } finally {
            extractor.release()
        }

        require(videoMime.isNotEmpty() && width > 0 && height > 0 && durationMs > 0L) {
            "No playable video track"
        }
        // Assumes 128 kbps when an audio track reports no bitrate.
        if (hasAudio && audioBitrate <= 0) audioBitrate = 128_000
        // Bits per second times milliseconds divided by 8000 gives bytes, e.g. 2,000,000 × 10,000
        // / 8000 = 2,500,000.
        val fileSize = knownSize.takeIf { it > 0 } ?: (totalBitrate * durationMs / 8000L)
        // Without a track bitrate, derive it from the overall bitrate, keeping at least half of it.
        if (videoBitrate <= 0) {
            if (totalBitrate <= 0) {
                // The inverse of the size estimate, e.g. 2,500,000 × 8 × 1000 / 10,000 = 2,000,000
                // bps. durationMs is positive because of the require above.
                totalBitrate = (fileSize * 8 * 1000 / durationMs).toInt()
            }
            // E.g. a total of 2,000,000 and audio of 128,000 keeps 1,872,000, but audio of
            // 1,500,000 gives 1,000,000, half the total.
            videoBitrate = (totalBitrate - audioBitrate).let {
                if (it >= totalBitrate / 2) it else totalBitrate / 2
            }
        }
        // A rotation of 90 or 270 swaps the axes, e.g. a 1920×1080 stream with rotation 90 becomes
        // width 1080, height 1920.
        val portrait = rotation % 180 != 0
        val info = VideoInfo(
            width = if (portrait) height else width,
            height = if (portrait) width else height,
            rotation = rotation,
            durationMs = durationMs,
            fileSizeBytes = fileSize,
            frameRate = frameRate.coerceIn(1f, 120f),
            videoBitrate = videoBitrate,
            audioBitrate = audioBitrate,
            hasAudio = hasAudio,
            videoMime = videoMime
        )
        DebugLog.write("CompressVideo", "probe: $info")
        return info
    }

    /**
     * H264 is always included. Other codecs are included only when their lowercased MIME matches
     * an encoder's supported type.
     */
    fun getSupportedEncoderTypes(): Set<VideoCodec> {
        // If the codec list cannot be read, the set is empty and only H264 is returned.
        val supported = runCatching {
            MediaCodecList(MediaCodecList.REGULAR_CODECS)
                .codecInfos
                .filter { it.isEncoder }
                .flatMap { info -> info.supportedTypes.map { it.lowercase(Locale.ROOT) } }
                .toSet()
        }.getOrDefault(emptySet())
        return VideoCodec.entries
            .filter { it == VideoCodec.H264 || it.mime.lowercase(Locale.ROOT) in supported }
            .toSet()
    }
}
