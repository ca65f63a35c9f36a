/*
 * Checks that the video remover's seek slider moves playback to the chosen time and shows that
 * time's frame. A minute-long fake video has a frame every 500 ms, blue from 30 to 35 seconds and
 * red elsewhere, so the colour on screen tells where playback is. After Auto mode finishes, the
 * test finds the Compose slider through the semantics tree and sets its progress directly. It then
 * waits for the position and the frame to land in the blue stretch.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.talnedor.ui2.ProcessingState
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.tools.GalleryProvider
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The panel's seek slider shows the picked video's frame at the chosen time. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TalneDorSeekTest {
    @Before fun setUp() = AppDriver.startBackend()

    @After fun tearDown() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun theSliderShowsTheFrameAtTheChosenTime() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        gallery.videos += File(app.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(64)) } to 60_000L
        val source = DataSource.toDataSource(app, gallery.videoUri())
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "16")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "16")
        // A minute of frames every 500 ms: blue from 30 to 35 seconds, red elsewhere.
        for (ms in 0L until 60_000L step 500L) {
            val colour = if (ms in 30_000L until 35_000L) Color.BLUE else Color.RED
            // addFrame takes microseconds, so each millisecond time is multiplied by 1000. That
            // gives 120 frames, 10 of them blue (30 000 through 34 500 ms).
            ShadowMediaMetadataRetriever.addFrame(source, ms * 1000L, Bitmap.createBitmap(IntArray(256) { colour }, 16, 16, Bitmap.Config.ARGB_8888))
        }
        // The ActivityManager shadow reports 4 GiB of total memory.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })

        val tool = GalleryProvider.openTool("Remove bg", "picked.mp4")
        val viewModel = TalneDorVideoActivity::class.java.getDeclaredField("viewModel\$delegate")
            .apply { isAccessible = true }.get(tool).let { (it as Lazy<*>).value as VideoEditorViewModel }
        val state = viewModel.state
        assertTrue(AppDriver.settleUntil(20) { state.value.processedFrame != null })
        // Auto mode cuts every frame; then the playback shows the cut frames.
        assertTrue(AppDriver.tap(tool, "Auto"))
        // Auto must be enabled and processing complete before the test seeks.
        assertTrue(AppDriver.settleUntil(60) { state.value.isAutoEnabled && state.value.processingState == ProcessingState.COMPLETED })
        // Checks that playback is not already in the blue stretch, so reaching it later can only
        // come from the slider.
        assertTrue(state.value.currentPositionMs !in 30_000L until 35_000L)

        // Breadth-first walk of the window's views, level by level until a level has no children,
        // to find the first Compose host.
        val host = generateSequence(listOf(tool.window.decorView)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().first()
        // single() fails if the screen has no slider or more than one node that accepts
        // SetProgress.
        val slider = generateSequence(listOf(host.semanticsOwner.unmergedRootSemanticsNode)) { ns -> ns.flatMap { it.children }.ifEmpty { null } }
            .flatten().single { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        // The playback runs far from the blue stretch; the slider jumps into it.
        slider.config[SemanticsActions.SetProgress].action!!.invoke(30_200f)
        assertTrue("${state.value.currentPositionMs}", AppDriver.settleUntil(5) { state.value.currentPositionMs in 30_000L until 35_000L })
        // Pixel (8,8) of the frame on screen must be blue, so it must come from a frame in 30
        // 000..34 500 ms.
        assertEquals(Color.BLUE, state.value.currentFrame!!.getPixel(8, 8))
    }
}
