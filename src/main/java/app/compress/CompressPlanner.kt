package app.compress

import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Floor for the video bitrate, in bits per second.
 */
const val MIN_VIDEO_BITRATE = 150_000

/** Resolutions whose short side is strictly below the source's short side. */
fun smallerResolutions(info: VideoInfo): List<Resolution> {
    // Compares short sides, so portrait and landscape sources are treated alike.
    val sourceShort = minOf(info.width, info.height)
    return Resolution.all.filter { it.shortSide < sourceShort }
}

/**
 * Plan the output for the chosen settings and the probed source video.
 *
 * Every settings branch is converted to a video bitrate, which is then clamped
 * to at least [MIN_VIDEO_BITRATE] and at most the source bitrate. For the
 * target-size methods the resolution is stepped down while the current one
 * would get fewer than 0.035 bits per pixel.
 */
fun planCompression(settings: CompressSettings, info: VideoInfo): CompressPlan {
    // The 0.1 s floor keeps a zero duration from dividing by zero.
    val durationSec = (info.durationMs / 1000.0).coerceAtLeast(0.1)
    val originalBytes = info.fileSizeBytes
    val effectiveBitrate = info.videoBitrate
    val shortSide = minOf(info.width, info.height)
    // With no audio, the whole byte budget goes to video.
    val audioBps = if (settings.removeAudio || !info.hasAudio) 0 else info.audioBitrate
    var targetShortSide = shortSide

    val videoBps: Int = when (settings.method) {
        CompressMethod.TARGET_PERCENT, CompressMethod.TARGET_SIZE -> {
            val targetBytes = when (settings.method) {
                CompressMethod.TARGET_PERCENT ->
                    originalBytes * settings.targetPercent / 100.0

                else ->
                    settings.targetSizeMb.toDouble() * 1024.0 * 1024.0
            }
            // Keeps 3% of the budget in reserve. For a 10 MB target over 60 s with 128 kbps audio:
            // 83,886,080 bits × 0.97 / 60 − 128,000 ≈ 1,228,158 bps. A negative result is raised
            // to the floor later.
            val bps = (targetBytes * 8 * 0.97 / durationSec - audioBps).toInt()
            // Step the resolution down while the current one gets too few bits per pixel.
            for (r in Resolution.all) {
                // Each pass tests the current targetShortSide before moving to r. At 1,228,158 bps
                // and 30 fps, 1920×1080 gives about 0.020 bits per pixel, so it steps down.
                // 1280×720 gives about 0.044, which stops the loop.
                if (r.shortSide >= targetShortSide) continue
                val (w, h) = scaledDimensions(info.width, info.height, targetShortSide)
                if (bps / (w.toFloat() * h * info.frameRate) >= 0.035f) {
                    break
                }
                targetShortSide = r.shortSide
            }
            bps
        }
        // Uses the source resolution, so targetShortSide stays unchanged.
        CompressMethod.QUALITY ->
            (info.width.toLong() * info.height * info.frameRate *
                settings.quality.bitsPerPixel * settings.codec.efficiency).toInt()
        CompressMethod.RESOLUTION -> {
            // minOf never lets the output exceed the source.
            targetShortSide = minOf(settings.resolution.shortSide, shortSide)
            val (w, h) = scaledDimensions(info.width, info.height, targetShortSide)
            val scale = (w.toLong() * h).toDouble() / (info.width.toLong() * info.height)
            val codecAdjusted = (effectiveBitrate * scale).toInt()
            // Scale the source bitrate by the pixel ratio, capped at 0.1 bits per
            // pixel at the codec's efficiency.
            val ceiling = (w.toLong() * h * info.frameRate * 0.1f *
                settings.codec.efficiency).toInt()
            minOf(codecAdjusted, ceiling)
        }
        // Kbps to bps. The clamp below still applies.
        CompressMethod.BITRATE ->
            settings.maxBitrateKbps * 1000
    }

    // Clamp between the floor and the source bitrate (or the floor, when that is higher).
    val finalVideoBps = videoBps
        .coerceIn(MIN_VIDEO_BITRATE, max(MIN_VIDEO_BITRATE, effectiveBitrate))

    val (finalW, finalH) = scaledDimensions(info.width, info.height, targetShortSide)
    val ffmpegTotalBps = finalVideoBps + audioBps
    // Adds 3% to the estimate. At 1,356,158 bps total over 60 s: 10,171,185 × 1.03 ≈ 10,476,321
    // bytes.
    val estimatedBytes = (ffmpegTotalBps * durationSec / 8 * 1.03).roundToLong()

    return CompressPlan(
        outWidth = finalW,
        outHeight = finalH,
        videoBitrate = finalVideoBps,
        audioBitrate = audioBps,
        estimatedBytes = estimatedBytes,
        isScaled = targetShortSide < shortSide,
    )
}

/** Scale keeping aspect ratio so the short side equals [shortSideTarget], even dims. */
fun scaledDimensions(width: Int, height: Int, shortSideTarget: Int): Pair<Int, Int> {
    val currentShort = minOf(width, height)
    // Never upscales. The source dimensions are only made even.
    if (shortSideTarget >= currentShort) {
        return evenFloor(width) to evenFloor(height)
    }
    // For example, 1920×1080 scaled to 720 gives a scale of 0.667, which yields 1280×720.
    val scale = shortSideTarget.toFloat() / currentShort
    return evenRound(width * scale) to evenRound(height * scale)
}

/**
 * Rounds down to even with a minimum of 2: 1081 becomes 1080, and 1 becomes 2.
 */
private fun evenFloor(value: Int): Int =
    max(2, value - value % 2)

private fun evenRound(value: Float): Int =
    evenFloor(value.roundToInt())
