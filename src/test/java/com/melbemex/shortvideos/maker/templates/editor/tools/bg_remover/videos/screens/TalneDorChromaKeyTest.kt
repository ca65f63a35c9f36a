/*
 * Checks chroma key in the video remover on a fake video of three 16-by-16 frames: a blue 8-by-8
 * subject on green. The shadow metadata retriever supplies the duration, size and frames for the
 * gallery's URI, and the ActivityManager shadow reports 4 GiB of total memory. The view model
 * comes from the activity's lazy-delegate backing field. The test reads each frame's mask from it,
 * where 255 means kept and 0 means removed, and checks that changing the key colour swaps which
 * part is removed. Switching to Auto then hides the chroma panel.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.talnedor.ui2.EditMode
import app.talnedor.ui2.ProcessingState
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.tools.GalleryProvider
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import org.junit.After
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Chroma key: the frames' key colour becomes background, whatever the subject. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TalneDorChromaKeyTest {
    @Before fun setUp() = AppDriver.startBackend()

    @After fun tearDown() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun theKeyColourIsRemovedFromEveryFrameAndAnotherKeyColourKeysAgain() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        gallery.videos += File(app.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(64)) } to 100L
        // The data source must match the URI the tool opens, otherwise the shadow serves no
        // metadata or frames for it.
        val source = DataSource.toDataSource(app, gallery.videoUri())
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "100")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "16")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "16")
        // A green screen behind a subject in the swatches' blue, in three frames.
        val blue = 0xFF1E88E5.toInt()
        // p / 16 is the row and p % 16 the column, so rows and columns 4..11 form the blue 8-by-8
        // square, and the border stays green.
        val pixels = IntArray(256) { p -> if (p / 16 in 4..11 && p % 16 in 4..11) blue else Color.GREEN }
        // Frames sit at 0, 33 000 and 66 000 microseconds, all within the 100 ms duration set
        // above.
        for (i in 0..2) ShadowMediaMetadataRetriever.addFrame(source, i * 33_000L, Bitmap.createBitmap(pixels, 16, 16, Bitmap.Config.ARGB_8888))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })

        val tool = GalleryProvider.openTool("Remove bg", "picked.mp4")
        val viewModel = TalneDorVideoActivity::class.java.getDeclaredField("viewModel\$delegate")
            .apply { isAccessible = true }.get(tool).let { (it as Lazy<*>).value as VideoEditorViewModel }
        val state = viewModel.state
        // The first processing pass has to finish before the chip is tapped.
        assertTrue(AppDriver.settleUntil(20) { state.value.processingState == ProcessingState.COMPLETED })
        // Collects the mask byte at one index from every frame as an unsigned 0..255 value into a
        // set, so a one-element set means all frames agree.
        fun masks(index: Int) = viewModel.frameTimestamps.map { viewModel.frameInfos[it]!!.mask[index].toInt() and 0xFF }.toSet()

        // The Chroma key chip keys green (the panel's default) out of every frame.
        assertTrue(AppDriver.texts(tool).joinToString(), AppDriver.tap(tool, "Chroma key"))
        assertEquals(EditMode.CHROMA_KEY, state.value.editMode)
        assertTrue(AppDriver.settleUntil(20) { state.value.processingState == ProcessingState.COMPLETED })
        assertTrue(viewModel.frameTimestamps.isNotEmpty())
        assertEquals(setOf(0), masks(0))
        // Index 8 * 16 + 8 = 136 is row 8, column 8, inside the blue subject; index 0 is the green
        // corner.
        assertEquals(setOf(255), masks(8 * 16 + 8))
        assertNotEquals(Color.GREEN, state.value.processedFrame!!.getPixel(0, 0))
        // The processed frame keeps the subject's blue, while the corner is no longer green.
        assertEquals(blue, state.value.processedFrame!!.getPixel(8, 8))

        // The panel under the chips: its Blue key colour keys the subject out instead.
        val texts = AppDriver.texts(tool)
        assertTrue(texts.joinToString(), texts.containsAll(listOf("Intensity", "Shadow", "Feather edge", "Cleanup edge")))
        assertTrue(AppDriver.tap(tool, "Blue"))
        assertEquals(blue, state.value.chromaConfig.keyColor)
        assertTrue(AppDriver.settleUntil(20) { state.value.processingState == ProcessingState.COMPLETED })
        // With blue as the key, the masks flip: the green corner is kept at 255 and the centre is
        // removed at 0, and the processed corner shows green.
        assertEquals(setOf(255), masks(0))
        assertEquals(setOf(0), masks(8 * 16 + 8))
        assertEquals(Color.GREEN, state.value.processedFrame!!.getPixel(0, 0))

        // Auto mode leaves the chroma key.
        assertTrue(AppDriver.tap(tool, "Auto"))
        assertEquals(EditMode.AUTO, state.value.editMode)
        AppDriver.settle(500)
        // The panel's "Feather edge" label is gone once Auto is chosen.
        assertTrue(AppDriver.texts(tool).none { it == "Feather edge" })
    }
}
