package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.talnedor.ui2.BackgroundOption
import app.talnedor.ui2.ProcessingState
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity
import com.melbemex.shortvideos.maker.templates.editor.tools.GalleryProvider
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The video background remover, opened from the dashboard's Remove bg tool with the video picked there. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TalneDorVideoActivityTest {
    @Before fun setUp() {
        AppDriver.startBackend()
        // An encoder that hands each raw frame on as it is.
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
    }

    @After fun tearDown() { AppDriver.stopBackend(); org.koin.core.context.stopKoin(); ShadowMediaCodec.clearCodecs() }

    @Test
    fun autoModeRemovesTheBackgroundOfThePickedVideoAndSavesIt() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val video = File(app.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(64)) }
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        gallery.videos += video to 100L
        val uri = gallery.videoUri()
        val source = DataSource.toDataSource(app, uri)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "100")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "16")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "16")
        // Three frames, 33 ms apart: white, red, black, each with a blue 8x8 subject in its middle.
        val colors = intArrayOf(Color.WHITE, Color.RED, Color.BLACK)
        colors.forEachIndexed { i, c ->
            val pixels = IntArray(256) { p -> if (p / 16 in 4..11 && p % 16 in 4..11) Color.BLUE else c }
            ShadowMediaMetadataRetriever.addFrame(source, i * 33_000L, Bitmap.createBitmap(pixels, 16, 16, Bitmap.Config.ARGB_8888))
        }
        // The device has the memory that removing a video's background takes: the Remove bg tool
        // then picks videos as well as photos.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })

        val tool = GalleryProvider.openTool("Remove bg", "picked.mp4")
        assertTrue(tool.javaClass.name, tool is TalneDorVideoActivity)
        val viewModel = TalneDorVideoActivity::class.java.getDeclaredField("viewModel\$delegate")
            .apply { isAccessible = true }.get(tool).let { (it as Lazy<*>).value as VideoEditorViewModel }
        assertTrue(AppDriver.settleUntil(20) { viewModel.state.value.processingState == ProcessingState.COMPLETED })
        assertEquals(EditableVideo(uri, 100, 16, 16), viewModel.state.value.video)
        assertEquals(Color.WHITE, viewModel.state.value.currentFrame!!.getPixel(0, 0))

        // The panel's Auto chip.
        assertTrue(AppDriver.texts(tool).joinToString(), AppDriver.tap(tool, "Auto"))
        assertEquals(ProcessingState.PROCESSING, viewModel.state.value.processingState)
        assertTrue(AppDriver.settleUntil(20) { viewModel.state.value.processingState == ProcessingState.COMPLETED })
        val mask = viewModel.frameInfos[0L]!!.mask
        assertEquals(0, mask[0].toInt())
        assertEquals(255, mask[8 * 16 + 8].toInt() and 0xFF)

        // The panel's Background tab: a tapped backdrop is the one the frames are composed on.
        assertTrue(AppDriver.tap(tool, "Background"))
        AppDriver.settle(500)
        assertTrue(AppDriver.texts(tool).joinToString(), AppDriver.tap(tool, "Blur 16"))
        AppDriver.settle(500)
        assertEquals(BackgroundOption.Blur(16f), viewModel.state.value.backgroundOption)
        // A solid colour: the white backdrop of the shown frame turns black, the blue subject stays.
        assertTrue(AppDriver.texts(tool).joinToString(), AppDriver.tap(tool, "Black"))
        AppDriver.settle(500)
        assertEquals(BackgroundOption.SolidColor(Color.BLACK), viewModel.state.value.backgroundOption)
        assertEquals(Color.BLACK, viewModel.state.value.processedFrame!!.getPixel(0, 0))
        assertEquals(Color.BLUE, viewModel.state.value.processedFrame!!.getPixel(8, 8))
        assertTrue(AppDriver.tap(tool, "None"))
        AppDriver.settle(500)
        assertEquals(BackgroundOption.None, viewModel.state.value.backgroundOption)

        assertTrue(AppDriver.texts(tool).joinToString(), AppDriver.tap(tool, "Save"))
        assertTrue(AppDriver.settleUntil(30) { viewModel.state.value.processingState == ProcessingState.EXPORTED })
        assertEquals(1, gallery.files.size)
        assertEquals("1001", viewModel.state.value.exportedUri!!.lastPathSegment)
        // Each frame went through the encoder as YUV 4:2:0: 256 luma bytes, then 64 + 64 chroma. The
        // white and the black backdrop (luma 235 and 16 as they were) both became the same
        // checkerboard, and the blue subject stayed.
        val saved = gallery.files[0].readBytes()
        assertEquals(3 * 384, saved.size)
        val white = saved.copyOfRange(0, 256)
        val black = saved.copyOfRange(2 * 384, 2 * 384 + 256)
        assertNotEquals(235, white[0].toInt() and 0xFF)
        assertArrayEquals(white, black)
        assertNotEquals(white[0], white[8 * 16 + 8])

        // The export's confirmation: Finish opens the saved video in the saved-video preview.
        assertTrue(AppDriver.texts(tool).joinToString(), AppDriver.tap(tool, "Finish"))
        val preview = AppDriver.nextStarted(tool)!!
        assertEquals(PreviewSavedVideoActivity::class.java.name, preview.component!!.className)
        assertEquals(viewModel.state.value.exportedUri.toString(), preview.getStringExtra("savedFileUri"))
    }
}
