/*
 * Drives manual mode of the video remover on a fake video of three all-white 16-by-16 frames. A
 * brush stroke painted on one frame is applied as removal in every frame, and an eraser stroke
 * applied afterwards restores it. Along the way the test checks the play button and the undo and
 * redo of the brush path. Frames and metadata come from the shadow metadata retriever under the
 * gallery URI, and the view model comes from the activity's lazy-delegate backing field. Masks are
 * read at column 8 of a given row, with 255 meaning kept and lower values meaning removed.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.talnedor.ui2.DrawTool
import app.talnedor.ui2.EditMode
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.tools.GalleryProvider
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Manual mode: the user paints what to remove on the picked video's frame, by hand. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TalneDorManualModeTest {
    @Before fun setUp() = AppDriver.startBackend()

    @After fun tearDown() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun paintedStrokesBecomeBackgroundInEveryFrameAndTheEraserTakesThemBack() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        gallery.videos += File(app.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(64)) } to 100L
        val source = DataSource.toDataSource(app, gallery.videoUri())
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "100")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "16")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "16")
        for (i in 0..2) ShadowMediaMetadataRetriever.addFrame(source, i * 33_000L, Bitmap.createBitmap(IntArray(256) { Color.WHITE }, 16, 16, Bitmap.Config.ARGB_8888))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })

        val tool = GalleryProvider.openTool("Remove bg", "picked.mp4")
        val viewModel = TalneDorVideoActivity::class.java.getDeclaredField("viewModel\$delegate")
            .apply { isAccessible = true }.get(tool).let { (it as Lazy<*>).value as VideoEditorViewModel }
        val state = viewModel.state
        // Waits only for a first processed frame; no processing mode has been run yet.
        assertTrue(AppDriver.settleUntil(20) { state.value.processedFrame != null })

        // The panel's Manual chip opens the brush toolbar; a stroke across the frame's middle row.
        assertTrue(AppDriver.tap(tool, "Manual"))
        AppDriver.settle(500)
        assertEquals(EditMode.MANUAL, state.value.editMode)
        assertTrue(AppDriver.texts(tool).joinToString(), AppDriver.texts(tool).containsAll(listOf("Background remover", "Brush", "Eraser")))
        // The header's play button: the video plays under the canvas; it pauses and plays again.
        assertTrue(AppDriver.texts(tool).joinToString(), AppDriver.tap(tool, "Pause"))
        assertFalse(state.value.isPlaying)
        AppDriver.settle(200)
        assertTrue(AppDriver.tap(tool, "Play"))
        assertTrue(state.value.isPlaying)
        // The drag over the "Original" view adds a single brush path; the test expects it to cross
        // the middle row, row 8 of 16.
        assertTrue(AppDriver.drag(tool, "Original"))
        assertEquals(1, state.value.brushPaths.size)
        // Undo takes the stroke away, redo brings it back.
        assertTrue(AppDriver.tap(tool, "Undo"))
        assertEquals(0, state.value.brushPaths.size)
        assertTrue(AppDriver.tap(tool, "Redo"))
        assertEquals(1, state.value.brushPaths.size)

        // Apply: in every frame the painted row is background, the rest stays.
        fun maskAt(row: Int) = viewModel.frameTimestamps.map { viewModel.frameInfos[it]!!.mask[row * 16 + 8].toInt() and 0xFF }
        assertTrue(AppDriver.tap(tool, "Apply"))
        // Apply is finished when manual is marked enabled and the edit mode has returned to NONE.
        assertTrue(AppDriver.settleUntil(20) { state.value.isManualEnabled && state.value.editMode == EditMode.NONE })
        // isNotEmpty guards the check, because all() on an empty list is true; row 0 stays fully
        // kept in every frame.
        assertTrue(maskAt(0).toString(), maskAt(0).isNotEmpty() && maskAt(0).all { it == 255 })
        // Row 8, under the stroke, falls below 128 in every frame, not only in the frame that was
        // painted.
        assertTrue(maskAt(8).toString(), maskAt(8).all { it < 128 })

        // The eraser's stroke over the same row gives it back.
        assertTrue(AppDriver.tap(tool, "Manual"))
        AppDriver.settle(500)
        // Reopening Manual and choosing Eraser switches the selected tool, so the next drag adds
        // an erase path instead of a brush path.
        assertTrue(AppDriver.tap(tool, "Eraser"))
        AppDriver.settle(500)
        assertEquals(DrawTool.ERASER, state.value.selectedTool)
        assertTrue(AppDriver.drag(tool, "Processed"))
        assertEquals(1, state.value.erasePaths.size)
        assertTrue(AppDriver.tap(tool, "Apply"))
        assertTrue(AppDriver.settleUntil(20) { state.value.editMode == EditMode.NONE })
        // After the eraser's Apply, row 8 is above 128 again in every frame.
        assertTrue(maskAt(8).toString(), maskAt(8).all { it > 128 })
    }
}
