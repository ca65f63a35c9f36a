package app.media.effects

import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import androidx.media3.common.util.UnstableApi
import java.nio.ByteBuffer

/**
 * An AudioProcessor that safely multiplies all Short samples by a floating point gain factor.
 * Fast and simple.
 */
@UnstableApi
class GainAudioProcessor(private val gain: Float) : BaseAudioProcessor() {

    override fun onConfigure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        return inputAudioFormat
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        val remaining = inputBuffer.remaining()
        // An empty buffer returns without replacing the output buffer.
        if (remaining == 0) return

        val outputBuffer = replaceOutputBuffer(remaining)
        while (inputBuffer.hasRemaining()) {
            // Processing short samples (16-bit)
            val sample = inputBuffer.short
            // Samples are 16-bit PCM. The product is truncated toward zero, then clamped. For
            // example, gain 1.5 turns 30000 into 45000, which is stored as 32767.
            val outSample = (sample * gain).toInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort()
            outputBuffer.putShort(outSample)
        }
        outputBuffer.flip()
    }
}
