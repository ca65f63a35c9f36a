/*
 * Checks that a text layer is burned into exported frames only during its shown time. A
 * MediaExtractor shadow supplies four black YUV frames. Codecs registered in setUp copy each
 * buffer unchanged, so the exported file is just the frames' bytes back to back, and each frame's
 * pixels can be read at a fixed offset. The first test adds the layer through the editor's UI and
 * exports through the shared helpers. The second test calls collectOverlays directly on a layer
 * with no end time. tearDown clears the codecs and stops Koin so the next test starts fresh.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.export.text.collectOverlays
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import editor.models.TextLayer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaCodec
import java.nio.ByteBuffer

/** A text layer put on the clip in the editor is drawn into the exported video's frames while the layer shows. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [EditorExportTextLayerTest.BlackVideo::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorExportTextLayerTest {

    /** The picked video: four black SIZE x SIZE frames (planar YUV 4:2:0), one a second. */
    @Implements(MediaExtractor::class)
    class BlackVideo {
        /**
         * Index of the frame the extractor is on; advance moves it, and every read and time query
         * depends on it.
         */
        private var index = 0
        @Implementation fun setDataSource(context: Context, uri: Uri, headers: Map<String, String>?) {}
        @Implementation fun getTrackCount() = 1
        @Implementation fun getTrackFormat(track: Int): MediaFormat = MediaFormat.createVideoFormat("video/avc", SIZE, SIZE)
        @Implementation fun selectTrack(track: Int) {}
        @Implementation fun readSampleData(buffer: ByteBuffer, offset: Int): Int {
            if (index >= EditorExportTest.FRAMES) return -1
            // The first SIZE*SIZE bytes are the luma plane, set to 16 (video black). The rest are
            // chroma at 128 (no colour), so every pixel starts dark.
            repeat(FRAME) { buffer.put(offset + it, (if (it < SIZE * SIZE) 16 else 128).toByte()) }
            // Returning -1 past the last frame tells the reader the stream has ended.
            return FRAME
        }
        /**
         * Frame i is at i seconds in microseconds, so frame 2 is at 2,000,000 and lines up with
         * the layer's times in seconds.
         */
        @Implementation fun getSampleTime(): Long = if (index < EditorExportTest.FRAMES) index * 1_000_000L else -1
        @Implementation fun getSampleFlags(): Int = MediaExtractor.SAMPLE_FLAG_SYNC
        /**
         * Pre-increment: from index 3 it becomes 4 and returns false, ending the stream after four
         * frames.
         */
        @Implementation fun advance(): Boolean = ++index < EditorExportTest.FRAMES
        @Implementation fun release() {}
    }

    @Before fun setUp() {
        AppDriver.startBackend()
        // The codec buffers are FRAME bytes, so one whole 1,382,400-byte frame fits in each
        // buffer.
        val copy = ShadowMediaCodec.CodecConfig(FRAME, FRAME) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder("video/avc", copy)
        ShadowMediaCodec.addEncoder("video/avc", copy)
    }

    @After fun tearDown() { ShadowChoreographer.setPaused(false); AppDriver.stopBackend(); org.koin.core.context.stopKoin(); ShadowMediaCodec.clearCodecs() }

    @Test
    fun textLayerIsDrawnIntoTheExportedFramesWhileItShows() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val editor = EditorExportTest.openEditorOnPickedVideo()
        // Opens the text tool; the layer exists only after typing and Done.
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Font make"))
        AppDriver.settle(2000)
        assertTrue(AppDriver.type(editor, "HELLO"))
        AppDriver.settle(1000)
        assertTrue(AppDriver.tap(editor, "Done"))
        AppDriver.settle(2000)
        // single() fails unless exactly one text layer was made.
        val layer = editor.getTextViewModel().textLayers.value.single()

        EditorExportTest.exportAsFreeUser(editor)
        // The export is finished once the preview activity has started.
        assertTrue(AppDriver.settleUntil(60) { AppDriver.hasStarted(editor) })
        val exported = app.filesDir.listFiles()!!.single { it.name.startsWith("Video-") && it.name.endsWith(".mp4") }.readBytes()
        // Four whole frames and nothing else, so frame i starts at byte i * FRAME.
        assertEquals(EditorExportTest.FRAMES * FRAME, exported.size)
        // Frame i is at i seconds: the light text shows in the frames inside the layer's time, the others stay black.
        val lit = (0 until EditorExportTest.FRAMES).map { i -> (0 until SIZE * SIZE).count { (exported[i * FRAME + it].toInt() and 0xFF) > 60 } }
        // A luma byte above 60 counts as lit, which black at 16 never is. So any count above zero
        // means text was drawn there.
        for (i in lit.indices) {
            // Whole seconds are compared with the layer's float times, inclusive at both ends: a
            // layer from 0.0 to 2.0 lights frames 0, 1 and 2.
            val shows = i >= layer.startTime!! && i <= layer.endTime!!
            assertTrue("frame $i of ${layer.startTime}-${layer.endTime}: $lit", if (shows) lit[i] > 0 else lit[i] == 0)
        }
        // Keeps the test from passing with no frame lit, as it would if the layer's times missed
        // every frame.
        assertTrue(lit.toString(), lit.any { it > 0 })
    }

    @Test
    fun textLayerWithoutAnEndTimeShowsToTheVideosEnd() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A view model built on its own, outside the editor, holding only a layer that starts at 2
        // s and has no end time.
        val texts = TextViewModel().apply { textLayers.value = listOf(TextLayer(content = "HELLO", startTime = 2f, endTime = null)) }
        // One layer gives one pair; its second member is the overlay that answers the text to draw
        // at a time in microseconds.
        val overlay = runBlocking { collectOverlays(app, texts, SIZE, SIZE) }.single().second
        // The export's overlay shows the text from the layer's start through the video's last frame (3 s of 4).
        assertEquals(listOf(" ", "HELLO", "HELLO"), listOf(1_000_000L, 2_000_000L, 3_000_000L).map { overlay.getText(it).toString() })
    }

    companion object {
        const val SIZE = 960
        /**
         * YUV 4:2:0 needs a full luma plane plus two quarter-size chroma planes: 960*960*1.5 =
         * 1,382,400 bytes.
         */
        const val FRAME = SIZE * SIZE * 3 / 2
    }
}
