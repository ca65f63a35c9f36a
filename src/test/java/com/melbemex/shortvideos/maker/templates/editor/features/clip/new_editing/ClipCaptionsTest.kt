package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.editorWithClip
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.openClipEditing
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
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

/**
 * Clip editing's Captions asks for the caption settings, sends the clip's sound to the speech
 * service (the stubs/ backend's recognizer), lists the timed captions, and Apply puts them on the clip
 * as caption layers, which the editor shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ClipCaptionsTest.SpokenClip::class])
class ClipCaptionsTest {

    /** The clip's sound track as the media extractor reads it: a spoken "this is a test", 16 kHz mono PCM. */
    @Implements(MediaExtractor::class)
    class SpokenClip {
        private var at = 0
        private val pcm = javaClass.getResourceAsStream("/captions/speech.wav")!!.readBytes().let { it.copyOfRange(44, it.size) }
        @Implementation fun setDataSource(context: Context, uri: Uri, headers: Map<String, String>?) {}
        @Implementation fun setDataSource(path: String) {}
        @Implementation fun getTrackCount() = 1
        @Implementation fun getTrackFormat(track: Int): MediaFormat =
            MediaFormat.createAudioFormat("audio/mp4a-latm", 16000, 1).apply { setLong(MediaFormat.KEY_DURATION, pcm.size * 1_000_000L / 32000) }
        @Implementation fun selectTrack(track: Int) {}
        @Implementation fun readSampleData(buffer: ByteBuffer, offset: Int): Int {
            if (at >= pcm.size) return -1
            val n = minOf(CHUNK, pcm.size - at)
            buffer.position(offset)
            buffer.put(pcm, at, n)
            return n
        }
        @Implementation fun getSampleTime(): Long = if (at < pcm.size) at * 1_000_000L / 32000 else -1
        @Implementation fun getSampleTrackIndex(): Int = if (at < pcm.size) 0 else -1
        @Implementation fun getSampleFlags(): Int = MediaExtractor.SAMPLE_FLAG_SYNC
        @Implementation fun advance(): Boolean { at += CHUNK; return at < pcm.size }
        @Implementation fun seekTo(timeUs: Long, mode: Int) { at = (timeUs * 32000 / 1_000_000L).toInt() and 1.inv() }
        @Implementation fun release() {}
    }

    @Before fun setUp() {
        AppDriver.startBackend()
        // The sound's decoder hands the PCM on as it is.
        ShadowMediaCodec.addDecoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(CHUNK, CHUNK) { input, output -> output.put(input) })
    }

    @After fun tearDown() {
        AppDriver.stopBackend()
        ShadowChoreographer.setPaused(false)
        ShadowMediaCodec.clearCodecs()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun captionsAreTranscribedFromTheClipsSoundAndPutOnTheClip() {
        val editor = editorWithClip()
        val clipEditor = openClipEditing(editor)
        val captions = generateCaptions(clipEditor)
        val listed = AppDriver.settleUntil(10) { AppDriver.texts(clipEditor).any { "Apply" in it } }
        assertTrue(AppDriver.texts(clipEditor).toString(), listed)
        val segment = captions.getCurrentSegments().single()
        // The recording says "this is a test"; the recognizer's exact words may vary by machine.
        assertTrue(segment.text, segment.text.isNotBlank() && segment.words.size in 2..6)
        assertEquals("en", captions.tracks.values.single().languageCode)
        // Word times come from the recording: the speech starts after half a second of silence.
        assertTrue(segment.words.zipWithNext().all { (a, b) -> a.endMs <= b.startMs } && segment.startTimeMs >= 400 && segment.endTimeMs <= 2600)

        assertTrue(AppDriver.tap(clipEditor, "Apply"))
        AppDriver.settle(1000)
        val layer = editor.getTextViewModel().textLayers.value.single()
        assertEquals(segment.text, layer.content)
        assertTrue(layer.isCaption == true && layer.startTime == segment.startTimeMs / 1000f)
        clipEditor.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(2000)
        // The editor's preview draws the caption at its time, in the Highlight style: the words one by one.
        assertTrue(segment.words.none { it.word in AppDriver.texts(editor) })
        editor.previewPlayer!!.seekTo(0, (segment.words[1].startMs + segment.words[1].endMs) / 2)
        AppDriver.settle(1000)
        val shown = AppDriver.texts(editor)
        assertTrue(shown.toString(), segment.words.all { it.word in shown } && segment.text !in shown)
    }

    companion object {
        private const val CHUNK = 4096

        /** Captions, then in the settings sheet English spoken, no translation, the Highlight style, and Generate; waits for the panel. */
        internal fun generateCaptions(clipEditor: ClipEditingActivityNew): CaptionsViewModel {
            val captions = ViewModelProvider(clipEditor)[CaptionsViewModel::class.java]
            assertTrue(AppDriver.tap(clipEditor, "Captions"))
            assertTrue(AppDriver.settleUntil(10) { AppDriver.tap(clipEditor, "Auto detect") })
            assertTrue(AppDriver.settleUntil(10) { AppDriver.tap(clipEditor, "English") })
            assertTrue(AppDriver.settleUntil(10) { AppDriver.tap(clipEditor, "Generate Captions") })
            assertTrue(AppDriver.settleUntil(120) { captions.progress.value == 1f && !captions.isBusy.value })
            return captions
        }
    }
}
