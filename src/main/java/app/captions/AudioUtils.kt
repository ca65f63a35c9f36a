/*
 * Turns interleaved 16-bit little-endian PCM into mono 16 kHz samples, and writes a list of PCM
 * chunks to a stream behind a 44-byte WAV header. resample first averages each frame's channels
 * into one sample, then linearly interpolates to 16000 Hz unless the source already runs at that
 * rate. writeWav always declares mono, 16 kHz and 16-bit in its header, which is the format
 * resample produces.
 */
package app.captions

import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

object AudioUtils {
    @JvmStatic
    fun resample(sourceRate: Int, channels: Int, pcmData: ByteArray): ByteArray {
        // Each sample takes two bytes, so an odd trailing byte is ignored.
        val totalSamples = pcmData.size / 2
        val inputShorts = ShortArray(totalSamples)
        ByteBuffer.wrap(pcmData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(inputShorts)
        
        // Integer division drops any trailing samples that do not fill a whole frame. For stereo,
        // frame i averages inputShorts[2i] and inputShorts[2i+1], so 1000 and -200 give 400; the
        // sum is an Int so it cannot wrap mid-frame.
        val monoSamples = totalSamples / channels
        val outputMono = ShortArray(monoSamples)
        for (i in 0 until monoSamples) {
            var sum = 0
            for (c in 0 until channels) {
                sum += inputShorts[i * channels + c]
            }
            outputMono[i] = (sum / channels).toShort()
        }
        
        val targetRate = 16000
        if (sourceRate == targetRate) {
            val out = ByteArray(monoSamples * 2)
            ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(outputMono)
            return out
        }
        
        // Example: 48000 Hz gives a ratio of 3.0, so 4800 mono samples become 1600, and output i
        // reads source position 3i.
        val ratio = sourceRate.toDouble() / targetRate.toDouble()
        val outSize = (monoSamples / ratio).toInt()
        val out = ShortArray(outSize)
        
        for (i in 0 until outSize) {
            val srcPos = i * ratio
            val srcIndex = srcPos.toInt()
            // Clamps the neighbour to the last sample so interpolation near the end stays inside
            // the array.
            val nextIndex = if (srcIndex + 1 <= monoSamples - 1) srcIndex + 1 else monoSamples - 1
            val fraction = srcPos - srcIndex
            val s1 = outputMono[srcIndex].toDouble()
            val s2 = outputMono[nextIndex].toDouble()
            // Each neighbour is weighted by how close it is, and toInt truncates toward zero. At
            // position 2.25 the result is 0.75·s[2] + 0.25·s[3].
            out[i] = (s1 * (1.0 - fraction) + s2 * fraction).toInt().toShort()
        }
        
        val finalOut = ByteArray(out.size * 2)
        ByteBuffer.wrap(finalOut).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(out)
        return finalOut
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeWav(out: FileOutputStream, pcmChunks: ArrayList<ByteArray>) {
        var byteDataLength = 0
        for (c in pcmChunks) byteDataLength += c.size
        
        val headerSize = 44
        // The RIFF size counts every byte after its own 8-byte prefix: the other 36 header bytes
        // plus the data.
        val totalChunkSize = 36 + byteDataLength
        
        val header = ByteBuffer.allocate(headerSize)
        header.order(ByteOrder.LITTLE_ENDIAN)
        
        header.put("RIFF".toByteArray())
        header.putInt(totalChunkSize)
        header.put("WAVE".toByteArray())
        header.put("fmt ".toByteArray())
        header.putInt(16) // Subchunk1Size
        header.putShort(1.toShort()) // AudioFormat (PCM)
        header.putShort(1.toShort()) // NumChannels (Mono)
        header.putInt(16000) // SampleRate
        header.putInt(16000 * 2) // ByteRate
        header.putShort(2.toShort()) // BlockAlign
        header.putShort(16.toShort()) // BitsPerSample
        header.put("data".toByteArray())
        header.putInt(byteDataLength)
        
        // The header goes first because its two length fields were summed over all chunks before
        // anything is written.
        out.write(header.array())
        for (chunk in pcmChunks) {
            out.write(chunk)
        }
        out.flush()
    }
}
