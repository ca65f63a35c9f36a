package app.media.effects

import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import androidx.media3.common.util.UnstableApi
import java.nio.ByteBuffer
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * An AudioProcessor that simulates a graphic equalizer using 3 thematic bands:
 * a low shelf at 200 Hz, a peaking filter at 1 kHz and a high shelf at 4 kHz.
 * Filter coefficients are computed once per format change in [onConfigure].
 */
@UnstableApi
class AudioEqualizerProcessor(
    mode: EqualizerMode
) : BaseAudioProcessor() {

    /**
     * Gains are in dB. 0 dB leaves a band unchanged, so NORMAL only applies the master gain used in
     * queueInput.
     */
    private val bassGain: Double
    private val midGain: Double
    private val trebleGain: Double

    private var sampleRate = 44100

    // Biquad Filter Coefficients
    private lateinit var bassFilters: Array<BiquadFilter>
    private lateinit var midFilters: Array<BiquadFilter>
    private lateinit var trebleFilters: Array<BiquadFilter>

    private var channelCount = 2

    init {
        // Every branch must assign all three gains, or the vals above are not definitely assigned.
        when (mode) {
            EqualizerMode.NORMAL -> {
                bassGain = 0.0
                midGain = 0.0
                trebleGain = 0.0
            }
            EqualizerMode.LOW -> {
                bassGain = 6.0
                midGain = -2.0
                trebleGain = -2.0
            }
            EqualizerMode.HIGH -> {
                bassGain = -2.0
                midGain = 2.0
                trebleGain = 6.0
            }
            EqualizerMode.BEAT -> {
                bassGain = 7.0
                midGain = -3.0
                trebleGain = 5.0
            }
            EqualizerMode.SMOOTH -> {
                bassGain = 3.0
                midGain = 1.0
                trebleGain = -3.0
            }
            EqualizerMode.POP -> {
                bassGain = 4.0
                midGain = 3.0
                trebleGain = 4.0
            }
            EqualizerMode.ROCK -> {
                bassGain = 6.0
                midGain = -1.0
                trebleGain = 5.0
            }
            EqualizerMode.BASS_BOOST -> {
                bassGain = 15.0
                midGain = -10.0
                trebleGain = -20.0
            }
            EqualizerMode.TREBLE_BOOST -> {
                bassGain = -20.0
                midGain = -5.0
                trebleGain = 15.0
            }
        }
    }

    override fun onConfigure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        // queueInput depends on this running first, because the lateinit filter arrays are only
        // created here.
        sampleRate = inputAudioFormat.sampleRate
        channelCount = inputAudioFormat.channelCount

        // Menginisialisasi Filter Koefisien ulang saat Sample Rate atau Channel rekaman/video berubah
        bassFilters = Array(channelCount) { BiquadFilter() }
        // New filter objects start with zeroed history, so state from the previous format never
        // carries into the new one.
        midFilters = Array(channelCount) { BiquadFilter() }
        trebleFilters = Array(channelCount) { BiquadFilter() }

        // Coefficients depend on the sample rate. For example, at 44100 Hz the 200 Hz shelf uses
        // w0 = 2π·200/44100 ≈ 0.0285 rad.
        for (i in 0 until channelCount) {
            bassFilters[i].calculateLowShelf(sampleRate.toDouble(), 200.0, bassGain)
            midFilters[i].calculatePeaking(sampleRate.toDouble(), 1000.0, midGain, 1.0)
            trebleFilters[i].calculateHighShelf(sampleRate.toDouble(), 4000.0, trebleGain)
        }

        // The output format equals the input format; only sample values change.
        return inputAudioFormat
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        // The output is the same size as the input because each input short yields exactly one
        // output short.
        val outputBuffer = replaceOutputBuffer(inputBuffer.remaining())

        while (inputBuffer.hasRemaining()) {
            // Each channel index owns its own three filters. The loop order must match the
            // interleaving: frame by frame, channel 0 first.
            for (channel in 0 until channelCount) {
                if (!inputBuffer.hasRemaining()) break

                // Samples are read as interleaved 16-bit PCM and scaled so that -32768 maps to
                // -1.0.
                val sample = inputBuffer.short / 32768.0

                // Process through 3 filters in series for this channel
                var out = bassFilters[channel].process(sample)
                out = midFilters[channel].process(out)
                out = trebleFilters[channel].process(out)

                // Apply a master safety gain so things don't clip heavily
                val safeOut = (out * 0.7).coerceIn(-1.0, 1.0)
                // The 0.7 master gain lowers even the flat NORMAL mode by about 3 dB. Clamping to
                // ±1.0 before scaling by 32767 keeps the value within Short range. For example, a
                // full-scale sample raised 15 dB by BASS_BOOST is about 3.9 after ×0.7 and is stored
                // as 32767.
                outputBuffer.putShort((safeOut * 32767.0).toInt().toShort())
            }
        }
        outputBuffer.flip()
    }

    private class BiquadFilter {
        var b0 = 1.0; var b1 = 0.0; var b2 = 0.0
        var a0 = 1.0; var a1 = 0.0; var a2 = 0.0
        private var x1 = 0.0; private var x2 = 0.0
        private var y1 = 0.0; private var y2 = 0.0

        // Low shelf with shelf slope 1; amplitude A = 10^(dB/40)
        fun calculateLowShelf(sampleRate: Double, f0: Double, dbGain: Double) {
            // With 6 dB, A = 10^0.15 ≈ 1.41, and the shelf reaches A² ≈ 2.0 in amplitude. With 0
            // dB, A = 1 and each b equals its a, so input passes unchanged.
            val amplitude = 10.0.pow(dbGain / 40.0)
            val w0 = 2.0 * PI * f0 / sampleRate
            val cosW0 = cos(w0)
            val sinW0 = sin(w0)
            val alpha = sqrt(2.0) * (sinW0 / 2.0)
            val twoSqrtAAlpha = sqrt(amplitude) * 2.0 * alpha

            b0 = ((amplitude + 1.0) - (amplitude - 1.0) * cosW0 + twoSqrtAAlpha) * amplitude
            b1 = 2.0 * amplitude * ((amplitude - 1.0) - (amplitude + 1.0) * cosW0)
            b2 = ((amplitude + 1.0) - (amplitude - 1.0) * cosW0 - twoSqrtAAlpha) * amplitude
            a0 = (amplitude + 1.0) + (amplitude - 1.0) * cosW0 + twoSqrtAAlpha
            a1 = ((amplitude - 1.0) + (amplitude + 1.0) * cosW0) * -2.0
            a2 = (amplitude + 1.0) + (amplitude - 1.0) * cosW0 - twoSqrtAAlpha
        }

        // Peaking EQ; amplitude A = 10^(dB/40)
        fun calculatePeaking(sampleRate: Double, f0: Double, dbGain: Double, q: Double) {
            val amplitude = 10.0.pow(dbGain / 40.0)
            val w0 = 2.0 * PI * f0 / sampleRate
            val alpha = sin(w0) / (q * 2.0)
            val cosW0 = cos(w0)

            b0 = 1.0 + alpha * amplitude
            b1 = -2.0 * cosW0
            b2 = 1.0 - alpha * amplitude
            a0 = 1.0 + alpha / amplitude
            a1 = -2.0 * cosW0
            a2 = 1.0 - alpha / amplitude
        }

        // High shelf with shelf slope 1; amplitude A = 10^(dB/40)
        fun calculateHighShelf(sampleRate: Double, f0: Double, dbGain: Double) {
            val amplitude = 10.0.pow(dbGain / 40.0)
            val w0 = 2.0 * PI * f0 / sampleRate
            val cosW0 = cos(w0)
            val alpha = sqrt(2.0) * (sin(w0) / 2.0)
            val twoSqrtAAlpha = sqrt(amplitude) * 2.0 * alpha

            b0 = ((amplitude + 1.0) + (amplitude - 1.0) * cosW0 + twoSqrtAAlpha) * amplitude
            b1 = -2.0 * amplitude * ((amplitude - 1.0) + (amplitude + 1.0) * cosW0)
            b2 = amplitude * ((amplitude + 1.0) + (amplitude - 1.0) * cosW0 - twoSqrtAAlpha)
            a0 = (amplitude + 1.0) - (amplitude - 1.0) * cosW0 + twoSqrtAAlpha
            a1 = ((amplitude - 1.0) - (amplitude + 1.0) * cosW0) * 2.0
            a2 = (amplitude + 1.0) - (amplitude - 1.0) * cosW0 - twoSqrtAAlpha
        }

        fun process(input: Double): Double {
            // The coefficients are not normalized, so each output is divided by a0. Only the last
            // two inputs and outputs are kept as state.
            val out = (b0 * input + b1 * x1 + b2 * x2 - a1 * y1 - a2 * y2) / a0
            x2 = x1; x1 = input
            y2 = y1; y1 = out
            return out
        }
    }
}
