package com.melbemex.shortvideos.maker.templates.editor.tools.compress

import android.app.Activity
import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity
import com.melbemex.shortvideos.maker.templates.editor.tools.GalleryProvider
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer

/** The compress tool, opened from the dashboard's Compress tool with the video picked there. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [CompressVideoActivityTest.PickedVideo::class])
class CompressVideoActivityTest {

    /** The picked video as the media extractor reads it: six frames of 1000 bytes (frame i holds i), 40 ms apart. */
    @Implements(MediaExtractor::class)
    class PickedVideo {
        private var index = 0
        @Implementation fun setDataSource(context: Context, uri: Uri, headers: Map<String, String>?) {}
        @Implementation fun getTrackCount() = 1
        @Implementation fun getTrackFormat(track: Int): MediaFormat = MediaFormat.createVideoFormat("video/avc", 16, 16)
        @Implementation fun selectTrack(track: Int) {}
        @Implementation fun readSampleData(buffer: ByteBuffer, offset: Int): Int {
            if (index >= FRAMES) return -1
            repeat(FRAME_BYTES) { buffer.put(offset + it, index.toByte()) }
            return FRAME_BYTES
        }
        @Implementation fun getSampleTime(): Long = if (index < FRAMES) index * 40_000L else -1
        @Implementation fun getSampleFlags(): Int = MediaExtractor.SAMPLE_FLAG_SYNC
        @Implementation fun advance(): Boolean = ++index < FRAMES
        @Implementation fun release() {}
    }

    @Before fun setUp() = prepare()

    @After fun tearDown() { AppDriver.stopBackend(); org.koin.core.context.stopKoin(); ShadowMediaCodec.clearCodecs() }

    @Test
    fun compressesThePickedVideoToASmallerFile() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val video = File(app.cacheDir, "picked.mp4")
        val tool = openWithPickedVideo(video)

        assertTrue(AppDriver.texts(tool).joinToString(), AppDriver.tap(tool, "Compress button"))
        // A free user watches the rewarded ad before the result opens.
        assertTrue(AppDriver.closeAd(tool, 60))
        assertTrue(AppDriver.settleUntil(60) { tool.isFinishing })
        val compressed = app.cacheDir.listFiles()!!.single { it.name.startsWith("compressed_") }
        assertTrue(compressed.length() < video.length())
        assertArrayEquals(ByteArray(FRAMES * FRAME_BYTES / 2) { (it / (FRAME_BYTES / 2)).toByte() }, compressed.readBytes())
        // The compressed video opens in the saved-video preview.
        val preview = AppDriver.nextStarted(tool)!!
        assertEquals(PreviewSavedVideoActivity::class.java.name, preview.component!!.className)
        assertEquals(Uri.fromFile(compressed).toString(), preview.getStringExtra("savedFileUri"))
    }

    @Test
    fun anAdThatNeverCoversTheScreenAsksToUnlockAgain() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val tool = openWithPickedVideo(File(app.cacheDir, "picked.mp4"))
        assertTrue(AppDriver.tap(tool, "Compress button"))
        // A full-screen ad pauses the screen under it; the placeholder (a dialog) does not, so
        // past the wait the ad counts as never shown, and the unlock is asked for again.
        assertTrue(AppDriver.settleUntil(60) { AppDriver.texts(tool).any { "tap to close" in it } })
        assertTrue(AppDriver.settleUntil(60) { "Compress unlock title" in AppDriver.texts(tool) })
        // The reward of the late ad is not a second result: the first one stands.
        assertTrue(AppDriver.tap(tool, "tap to close"))
        AppDriver.settle(1000)
        assertFalse(tool.isFinishing)
        // The unlock shows a new ad, whose reward opens the preview.
        assertTrue(AppDriver.tap(tool, "Compress unlock confirm"))
        assertTrue(AppDriver.closeAd(tool, 60))
        assertTrue(AppDriver.settleUntil(60) { tool.isFinishing })
        assertEquals(PreviewSavedVideoActivity::class.java.name, AppDriver.nextStarted(tool)!!.component!!.className)
    }

    companion object {
        /** Starts the stand-in backend and adds the video codecs. */
        fun prepare() {
            AppDriver.startBackend()
            // A decoder that hands each frame on as it is, and an encoder that keeps half of it.
            ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
            ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output ->
                input.limit(input.position() + input.remaining() / 2)
                output.put(input)
            })
        }

        /** Picks [video] in the dashboard's Compress tool and waits for the compress screen. */
        fun openWithPickedVideo(video: File): Activity {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            video.writeBytes(ByteArray(FRAMES * FRAME_BYTES))
            val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
            gallery.videos += video to 240L
            val source = DataSource.toDataSource(app, gallery.videoUri())
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "240")
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "200000")

            // With rewarded ads on, compressing asks for a network with internet, as a device online has.
            AppDriver.online()
            val tool = GalleryProvider.openTool("Compress", "picked.mp4")
            assertTrue(tool.javaClass.name, tool is CompressVideoActivity)
            AppDriver.settleUntil(30) { AppDriver.texts(tool).contains("Compress button") }
            return tool
        }

        const val FRAMES = 6
        const val FRAME_BYTES = 1000
    }
}
