/*
 * Groups standalone media helpers that condense playback errors into one diagnostic line, scan
 * clip lists, pick a decoder timeout and shrink output sizes to the display; the only shared state
 * is a cached device-support flag.
 */
package app.export.text

import android.content.Context
import android.os.Build
import androidx.media3.common.PlaybackException
import app.models2.MediaItem2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaUtils {

    fun describeError(error: PlaybackException): String {
        // Capped at six throwables so a long or self-referencing cause chain still ends; the last
        // one kept is treated as the root.
        val chain = generateSequence<Throwable>(error) { it.cause }.take(6).toList()
        val last = chain.last()
        val topStack = last.stackTrace.take(3).joinToString(" < ") { it.className.substringAfterLast('.') + "." + it.methodName + ":" + it.lineNumber }
        val rootMsg = chain.joinToString(" → ") { it::class.java.simpleName }
        val root = last.message?.take(160)
        return "chain=$rootMsg; root=$root; at $topStack"
    }

    /**
     * Items without a first clip or with a missing or empty uri are skipped without breaking the
     * run, and a missing duration counts as 1.0, so it is never silent; non-video durations 0.1,
     * 0.1, skipped, 0.1 return true.
     */
    fun hasThreeSilentClips(mediaItems: List<MediaItem2>): Boolean {
        var silentRun = 0
        for (item in mediaItems) {
            val src = item.clips?.firstOrNull() ?: continue
            val uri = src.file?.uriString ?: continue
            if (uri.isEmpty()) continue
            val isVideo = src.file?.fileType == "Video"
            val duration = item.duration ?: 1.0
            val isSilent = !isVideo && duration <= 0.15
            silentRun = if (isSilent) silentRun + 1 else 0
            if (silentRun >= 3) return true
        }
        return false
    }

    /**
     * Written only for a non-null probe result; a null result returns false uncached, so the next
     * call probes again.
     */
    @Volatile var cachedResult: Boolean? = null

    suspend fun checkDeviceSupport(context: Context): Boolean {
        cachedResult?.let { return it }
        val supported: Boolean? = withContext(Dispatchers.IO) { SupportIO(context).run() }
        if (supported != null) {
            cachedResult = supported
            return supported
        }
        return false
    }

    fun getDecoderTimeoutMs(): Long =
        if (Build.HARDWARE.contains("mt", ignoreCase = true)) 800L else 200L

    fun fitOutputDimensions(
        context: Context,
        outputDimensions: Pair<Int, Int>,
        isVeryHighResolution: Boolean
    ): Pair<Int, Int> {
        val (w, h) = outputDimensions
        if (w <= 0 || h <= 0) return outputDimensions

        val metrics = context.resources.displayMetrics
        val maxW = metrics.widthPixels
        val maxH = metrics.heightPixels
        if (maxW <= 0 || maxH <= 0) return outputDimensions

        // 高分辨率时短边限制为 720
        val maxShortEdgeOverride = if (isVeryHighResolution) 720f else null
        val maxScale = maxShortEdgeOverride?.let { it / minOf(w, h) } ?: 1f
        // Example: 3840x2160, high resolution, on a 1080x2400 display gives min(0.281, 1.11,
        // 0.333), so 1080x607, which even-alignment turns into 1080x606.
        val scale = minOf(maxW.toFloat() / w, maxH.toFloat() / h, maxScale)
        if (scale >= 1f) return outputDimensions

        val align2: (Int) -> Int = { v -> ((v / 2).coerceAtLeast(1)) * 2 }
        val sw = align2((w * scale).toInt()).coerceAtLeast(2)
        val sh = align2((h * scale).toInt()).coerceAtLeast(2)
        return sw to sh
    }
}
