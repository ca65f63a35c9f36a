/*
 * Feeds the export through a shadowed media extractor that serves either the picked video's frames
 * or a synthetic 8 kHz tone, depending on the source. The test picks music, sets the Bass
 * equalizer, exports, and measures the exported sound's loudness. Pass-through codecs for video
 * and AAC copy each sample unchanged. The exported file is therefore the video frames followed by
 * the processed PCM, and its RMS can be compared with the tone's unfiltered level.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaCodec
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import kotlin.math.sqrt

/** The Volume panel's equalizer is heard in the export: Bass turns the music's high tone down in the exported sound. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [EditorExportEqualizerTest.PickedVideoAndMusic::class])
class EditorExportEqualizerTest {

    /** The picked video as EditorExportTest.PickedVideo; the music (a source named "audio…") one second of an 8 kHz tone, mono 16-bit PCM in tenths of a second. */
    @Implements(MediaExtractor::class)
    class PickedVideoAndMusic {
        /**
         * The cursor over samples, used by each read, time and advance call.
         */
        private var index = 0
        /**
         * Chosen per data source, so one extractor class serves both the video and the music.
         */
        private var music = false
        /**
         * Any URI containing "audio" is treated as the music, so the backend file and its saved
         * copy both yield the tone.
         */
        @Implementation fun setDataSource(context: Context, uri: Uri, headers: Map<String, String>?) { music = "audio" in uri.toString() }
        @Implementation fun setDataSource(path: String) { music = "audio" in path }
        @Implementation fun getTrackCount() = 1
        @Implementation fun getTrackFormat(track: Int): MediaFormat =
            if (music) MediaFormat.createAudioFormat("audio/mp4a-latm", RATE, 1).apply { setLong(MediaFormat.KEY_DURATION, 1_000_000L) }
            else MediaFormat.createVideoFormat("video/avc", 16, 16)
        @Implementation fun selectTrack(track: Int) {}
        @Implementation fun readSampleData(buffer: ByteBuffer, offset: Int): Int {
            // Returning -1 tells the reader that the samples have run out.
            if (index >= count()) return -1
            if (!music) {
                // A video frame is FRAME_BYTES copies of its index, the same pattern
                // EditorExportEffectsTest checks.
                repeat(EditorExportTest.FRAME_BYTES) { buffer.put(offset + it, index.toByte()) }
                return EditorExportTest.FRAME_BYTES
            }
            // duplicate() lets the position and byte order be set without moving the caller's
            // buffer. Native order matches how the test reads the shorts back.
            val pcm = buffer.duplicate().order(ByteOrder.nativeOrder())
            pcm.position(offset)
            // The overall sample number is index × CHUNK + i, so the sine carries on across chunks
            // with no jump. For example, chunk 1 starts at sample 4410. The amplitude is 8000 out
            // of 32767.
            for (i in 0 until CHUNK) pcm.putShort((8000 * sin(2 * PI * TONE * (index * CHUNK + i) / RATE)).toInt().toShort())
            // 4410 samples of 2 bytes each: 8820 bytes per chunk.
            return CHUNK * 2
        }
        /**
         * Music chunks are 100_000 µs apart (4410 samples at 44100 Hz), and video frames 1 second
         * apart. Past the end the time is -1.
         */
        @Implementation fun getSampleTime(): Long = if (index < count()) index * if (music) 100_000L else 1_000_000L else -1
        @Implementation fun getSampleFlags(): Int = MediaExtractor.SAMPLE_FLAG_SYNC
        /**
         * Returns false once the index reaches the count, which ends the track.
         */
        @Implementation fun advance(): Boolean = ++index < count()
        @Implementation fun release() {}
        /**
         * Ten chunks of 0.1 seconds make the one-second tone.
         */
        private fun count() = if (music) 10 else EditorExportTest.FRAMES
    }

    @Before fun setUp() {
        AppDriver.startBackend()
        // 16384-byte buffers hold one 8820-byte audio chunk; 4096 would be too small.
        val copy = ShadowMediaCodec.CodecConfig(16384, 16384) { input, output -> output.put(input) }
        for (mime in listOf("video/avc", "audio/mp4a-latm")) {
            ShadowMediaCodec.addDecoder(mime, copy)
            ShadowMediaCodec.addEncoder(mime, copy)
        }
    }

    @After fun tearDown() { ShadowChoreographer.setPaused(false); AppDriver.stopBackend(); org.koin.core.context.stopKoin(); ShadowMediaCodec.clearCodecs() }

    @Test
    fun bassEqualizerLowersTheMusicsHighToneInTheExport() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val editor = EditorExportTest.openEditorOnPickedVideo()
        ShadowChoreographer.setPaused(true)
        assertTrue(AppDriver.tap(editor, "Audio iti"))
        assertTrue(AppDriver.settleUntil(30) { "Calm morning" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "Calm morning"))
        AppDriver.settle(2000)
        EditorMusicTest.tapDownloadOf(editor, "Calm morning")
        val project = editor.pelroLioViewModel
        assertTrue(AppDriver.settleUntil(30) { project.selectedMusic.value != null })
        AppDriver.settle(2000)
        assertTrue(AppDriver.tap(editor, "Audio volume"))
        AppDriver.settle()
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Bass"))
        AppDriver.settle()
        // The equalizer choice is stored on the selected music as "BASS_BOOST".
        assertEquals("BASS_BOOST", project.selectedMusic.value!!.musicEqualizer)

        EditorExportTest.exportAsFreeUser(editor)
        assertTrue(AppDriver.settleUntil(60) { AppDriver.hasStarted(editor) })
        val exported = app.filesDir.listFiles()!!.single { it.name.startsWith("Video-") && it.name.endsWith(".mp4") }.readBytes()
        // The video's frames, then the sound: the one-second tone looped over the video's four seconds.
        val video = EditorExportTest.FRAMES * EditorExportTest.FRAME_BYTES
        // 4 seconds × 44100 samples × 2 bytes gives 352800 bytes of sound after the frames.
        assertEquals(video + 4 * RATE * 2, exported.size)
        val sound = ByteBuffer.wrap(exported, video, exported.size - video).order(ByteOrder.nativeOrder()).asShortBuffer()
        var sum = 0.0
        val count = sound.remaining()
        // Sum of squares over every 16-bit sample, used for the RMS below.
        while (sound.hasRemaining()) sound.get().toDouble().let { sum += it * it }
        // The tone went in at an RMS of about 5657; Bass cuts the treble by 20 dB.
        val rms = sqrt(sum / count)
        assertTrue("$rms", rms > 100 && rms < 1200)
    }

    companion object {
        /**
         * CHUNK is a tenth of RATE, so ten chunks make one second; TONE is the sine's frequency in
         * Hz.
         */
        const val RATE = 44100
        const val CHUNK = 4410
        const val TONE = 8000.0
    }
}
