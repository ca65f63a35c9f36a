// Stand-in for the Amplituda audio-waveform library (its FFmpeg decoder is served by no registry
// here): processAudio reads the file's sound track with the platform's MediaExtractor and gives one
// amplitude per sample, the mean size (0 to 100) of that sample's bytes, as the trim sheet draws it.
package com.linc.amplituda

import android.content.Context
import android.media.MediaExtractor
import com.linc.amplituda.callback.AmplitudaErrorListener
import com.linc.amplituda.exceptions.AmplitudaException
import java.nio.ByteBuffer
import kotlin.math.abs

class Amplituda(private val context: Context) {
    fun processAudio(path: String?, cache: Cache): AmplitudaProcessingOutput<String> =
        AmplitudaProcessingOutput { read(path ?: throw AmplitudaException("No audio file")) }

    private fun read(path: String): List<Int> {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(path)
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString("mime")?.startsWith("audio/") == true
            } ?: throw AmplitudaException("No sound track in $path")
            extractor.selectTrack(track)
            val buffer = ByteBuffer.allocate(256 * 1024)
            val amplitudes = mutableListOf<Int>()
            while (true) {
                val size = extractor.readSampleData(buffer, 0)
                if (size <= 0) break
                amplitudes += (0 until size).sumOf { abs(buffer.get(it).toInt()) } * 100 / (size * 128)
                if (!extractor.advance()) break
            }
            return amplitudes
        } catch (e: AmplitudaException) {
            throw e
        } catch (e: Exception) {
            throw AmplitudaException(e.message, e)
        } finally {
            extractor.release()
        }
    }
}

/** How Amplituda keeps its results; the stand-in keeps none. */
class Cache private constructor(val state: Int) {
    companion object {
        const val REUSE = 2

        @JvmStatic
        fun withParams(state: Int) = Cache(state)
    }
}

/** A processing whose result [get] hands back, telling [AmplitudaErrorListener] of a failure. */
class AmplitudaProcessingOutput<T>(private val work: () -> List<Int>) {
    fun get(listener: AmplitudaErrorListener): AmplitudaResult<T> = try {
        AmplitudaResult(work())
    } catch (e: AmplitudaException) {
        listener.onError(e)
        AmplitudaResult(emptyList())
    }
}

class AmplitudaResult<T>(private val amplitudes: List<Int>) {
    fun amplitudesAsList(): List<Int> = amplitudes
}
