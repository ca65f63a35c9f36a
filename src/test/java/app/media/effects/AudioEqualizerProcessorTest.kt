package app.media.effects

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import kotlin.math.sqrt

/** The music equalizer's presets: Bass lifts a low tone over a high one, Treble the reverse. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AudioEqualizerProcessorTest {
    /** The loudness (RMS) of a tone of [hz] after the [mode] preset. */
    private fun loudness(mode: EqualizerMode, hz: Double): Double {
        val processor = AudioEqualizerProcessor(mode)
        processor.configure(AudioProcessor.AudioFormat(44100, 1, C.ENCODING_PCM_16BIT))
        processor.flush()
        val input = ByteBuffer.allocateDirect(2 * 44100).order(ByteOrder.nativeOrder())
        for (i in 0 until 44100) input.putShort((8000 * sin(2 * PI * hz * i / 44100)).toInt().toShort())
        input.flip()
        processor.queueInput(input)
        val output = processor.output
        var sum = 0.0
        val count = output.remaining() / 2
        while (output.hasRemaining()) output.short.toDouble().let { sum += it * it }
        return sqrt(sum / count)
    }

    @Test
    fun bassAndTreblePresetsLiftTheirOwnBand() {
        assertTrue(loudness(EqualizerMode.BASS_BOOST, 80.0) > 2 * loudness(EqualizerMode.BASS_BOOST, 8000.0))
        assertTrue(loudness(EqualizerMode.TREBLE_BOOST, 8000.0) > 2 * loudness(EqualizerMode.TREBLE_BOOST, 80.0))
        // The flat preset keeps both tones alike.
        val low = loudness(EqualizerMode.NORMAL, 80.0)
        val high = loudness(EqualizerMode.NORMAL, 8000.0)
        assertTrue("$low $high", low / high in 0.9..1.1)
    }
}
