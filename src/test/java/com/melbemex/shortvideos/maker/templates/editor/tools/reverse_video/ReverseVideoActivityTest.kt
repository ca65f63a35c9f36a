/*
 * Drives the reverse tool on a controlled media pipeline. A MediaExtractor shadow serves six
 * one-byte frames, and codecs copy each frame unchanged, so the reversed file should hold the
 * frame bytes in reverse order. The first test opens the tool from the gallery picker, taps
 * Reverse, then Save, and checks the view model's output file and the gallery copy. The second
 * opens the tool through OpenReverseVideoAction and sets the model's job and uiState by hand to
 * show a run in progress. It then checks that the first back press only warns and the second
 * cancels and closes.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.dashboard.tools.OpenReverseVideoAction
import app.media.serial.FileSelectionModel
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.tools.GalleryProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer

/** The reverse tool, opened from the dashboard's tools with a picked video. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ReverseVideoActivityTest.PickedVideo::class])
class ReverseVideoActivityTest {

    /**
     * The picked video as the media extractor reads it: six one-byte frames (0..5), 33 ms apart,
     * with key frames at 0 and 3 (Robolectric's own extractor has no sample times or seeking).
     */
    @Implements(MediaExtractor::class)
    class PickedVideo {
        /**
         * Current sample index: readSampleData, getSampleTime, getSampleFlags and advance read it,
         * and seekTo sets it.
         */
        private var index = 0
        @Implementation fun setDataSource(context: Context, uri: Uri, headers: Map<String, String>?) {}
        @Implementation fun getTrackCount() = 1
        @Implementation fun getTrackFormat(track: Int): MediaFormat = MediaFormat.createVideoFormat("video/avc", 16, 16)
        @Implementation fun selectTrack(track: Int) {}
        /**
         * Writes the frame's index as its single byte at offset and returns size 1, or -1 once
         * past the last frame, the extractor's end-of-stream value.
         */
        @Implementation fun readSampleData(buffer: ByteBuffer, offset: Int): Int {
            if (index >= FRAMES) return -1
            buffer.put(offset, index.toByte())
            return 1
        }
        /**
         * Frame i sits at i * 33,333 µs, so frame 5 is at 166,665 µs; past the end, -1 is
         * returned.
         */
        @Implementation fun getSampleTime(): Long = if (index < FRAMES) index * 33_333L else -1
        /**
         * Only indexes 0 and 3 of 0..5 satisfy index % 3 == 0, so those two are the sync frames.
         */
        @Implementation fun getSampleFlags(): Int = if (index % 3 == 0) MediaExtractor.SAMPLE_FLAG_SYNC else 0
        @Implementation fun advance(): Boolean = ++index < FRAMES
        /**
         * Turns a time back into an index by integer division and ignores the mode: 99,999 µs
         * gives 3 and 99,998 gives 2.
         */
        @Implementation fun seekTo(timeUs: Long, mode: Int) { index = (timeUs / 33_333L).toInt() }
        @Implementation fun release() {}
    }

    @Before fun setUp() {
        AppDriver.startBackend()
        // Codecs that hand each frame on as it is.
        val copy = ShadowMediaCodec.CodecConfig(64, 64) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder("video/avc", copy)
        ShadowMediaCodec.addEncoder("video/avc", copy)
    }

    @After fun tearDown() { AppDriver.stopBackend(); org.koin.core.context.stopKoin(); ShadowMediaCodec.clearCodecs() }

    /** As a user does: the dashboard's Reverse tool, the video picked in its picker, Reverse, then Save. */
    @Test
    fun reversesThePickedVideoAndSavesItToTheGallery() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The six zero bytes only need to exist on disk; the frame contents come from the
        // extractor shadow, which ignores its data source.
        val video = File(app.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(6)) }
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        gallery.videos += video to 200L

        val tool = GalleryProvider.openTool("Reverse", "picked.mp4")
        assertTrue(tool.javaClass.name, tool is ReverseVideoActivity)

        assertTrue(AppDriver.texts(tool).joinToString(), AppDriver.tap(tool, "Reverse"))
        // The run must settle before outputFile is read; the !! fails the test if it is still
        // null.
        AppDriver.settle()
        val reversed = (tool as ReverseVideoActivity).viewModelLazy.value.outputFile!!
        // Frames 0..5 come out as 5..0, because the copy codecs leave each byte as it is.
        assertArrayEquals(byteArrayOf(5, 4, 3, 2, 1, 0), reversed.readBytes())

        assertTrue(AppDriver.tap(tool, "Save"))
        AppDriver.settle()
        // Saving must show the toast and put one gallery file holding the same reversed bytes.
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast())
        assertArrayEquals(byteArrayOf(5, 4, 3, 2, 1, 0), gallery.files.single().readBytes())
    }

    @Test
    fun backWhileReversingWarnsFirstThenCancelsTheRunAndCloses() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val video = File(app.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(6)) }
        // A bare ComponentActivity is enough for the action to launch the tool from.
        val dashboard = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The action gets the video as a file path and a file Uri string, and AppDriver.follow
        // then opens the activity it started.
        OpenReverseVideoAction(dashboard, listOf(FileSelectionModel("Video", video.path, Uri.fromFile(video).toString(), 0.2))).invoke()
        val tool = AppDriver.follow(dashboard) as ReverseVideoActivity
        val model = tool.viewModelLazy.value
        // No reverse is started: the model gets an idle Job and a processing state at 50%, so the
        // back handling meets a run in progress without any decoding.
        val run = Job()
        model.job = run
        model.uiState.update { it.copy(isProcessing = true, progress = 0.5f) }
        AppDriver.settle(1000)

        // The first back press only warns: the activity stays open and the please-wait toast
        // shows.
        tool.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(1000)
        assertFalse(tool.isFinishing)
        assertEquals("Reversing video, please wait", ShadowToast.getTextOfLatestToast())

        // The second press cancels the job, clears isProcessing, resets progress to 0 and finishes
        // the activity.
        tool.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(1000)
        assertTrue(run.isCancelled)
        assertFalse(model.uiState.value.isProcessing)
        assertEquals(0f, model.uiState.value.progress)
        assertTrue(tool.isFinishing)
    }

    private companion object {
        /**
         * Number of samples the extractor shadow serves; at 33,333 µs apart the last one is at
         * 166,665 µs.
         */
        const val FRAMES = 6
    }
}
