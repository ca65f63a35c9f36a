package com.melbemex.shortvideos.maker.templates.editor.features.composing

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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer

/** Jobs 9, 12 and 13: the editor's Export, past a free user's rewarded ad, writes the video, opens it in the preview and saves the project. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [EditorExportTest.PickedVideo::class])
class EditorExportTest {

    /** The picked video as the media extractor reads it: four frames of 500 bytes (frame i holds i), 40 ms apart. */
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

    @Before fun setUp() {
        AppDriver.startBackend()
        val copy = ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder("video/avc", copy)
        ShadowMediaCodec.addEncoder("video/avc", copy)
    }

    @After fun tearDown() { AppDriver.stopBackend(); org.koin.core.context.stopKoin(); ShadowMediaCodec.clearCodecs() }

    @Test
    fun exportWritesTheVideoOpensThePreviewAndSavesTheProject() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val video = File(app.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(FRAMES * FRAME_BYTES)) }
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        gallery.videos += video to 4000L
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, gallery.videoUri()), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        // Exporting asks for a network with internet before its ad.
        AppDriver.online()
        val editor = GalleryProvider.openTool("Single pip video", "picked.mp4") as VideoEditingActivity
        AppDriver.settle(2000)

        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Export"))
        AppDriver.settle(2000)
        // A free user watches the rewarded ad first; closing it earns the reward and the export runs.
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Watch ad"))
        assertTrue(AppDriver.closeAd(editor))
        assertTrue(AppDriver.settleUntil(60) { AppDriver.hasStarted(editor) })

        val preview = AppDriver.follow(editor)
        assertEquals(PreviewSavedVideoActivity::class.java, preview.javaClass)
        val exported = app.filesDir.listFiles()!!.single { it.name.startsWith("Video-") && it.name.endsWith(".mp4") }
        assertArrayEquals(ByteArray(FRAMES * FRAME_BYTES) { (it / FRAME_BYTES).toByte() }, exported.readBytes())
        assertEquals(exported.name, (preview as PreviewSavedVideoActivity).savedFileUri!!.lastPathSegment)
        assertEquals("Create", preview.projectType)
        // The preview keeps the video in the gallery and records the project that the projects tab lists.
        val projects = preview.projectsViewModel
        assertTrue(AppDriver.settleUntil(30) { runBlocking { projects.fetchProjects() }; projects.draftsFlow.value.isNotEmpty() })
        assertEquals("Create", projects.draftsFlow.value.single().projectType)
    }

    private companion object {
        const val FRAMES = 4
        const val FRAME_BYTES = 500
    }
}
