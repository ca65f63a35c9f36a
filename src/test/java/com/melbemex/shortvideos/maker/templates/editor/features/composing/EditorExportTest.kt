package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer

/** The editor's Export, past a free user's rewarded ad, writes the video, opens it in the preview and saves the project. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [EditorExportTest.PickedVideo::class])
class EditorExportTest {

    /** The picked video as the media extractor reads it: four frames of 500 bytes (frame i holds i), one a second. */
    @Implements(MediaExtractor::class)
    class PickedVideo {
        private var index = 0
        @Implementation fun setDataSource(context: Context, uri: Uri, headers: Map<String, String>?) {}
        @Implementation fun getTrackCount() = tracks
        @Implementation fun getTrackFormat(track: Int): MediaFormat = MediaFormat.createVideoFormat("video/avc", 16, 16)
        @Implementation fun selectTrack(track: Int) {}
        @Implementation fun readSampleData(buffer: ByteBuffer, offset: Int): Int {
            if (index >= FRAMES) return -1
            repeat(FRAME_BYTES) { buffer.put(offset + it, index.toByte()) }
            return FRAME_BYTES
        }
        @Implementation fun getSampleTime(): Long = if (index < FRAMES) index * 1_000_000L else -1
        @Implementation fun getSampleFlags(): Int = MediaExtractor.SAMPLE_FLAG_SYNC
        @Implementation fun advance(): Boolean = ++index < FRAMES
        @Implementation fun release() {}

        companion object {
            /** 1, or 0 for a file that holds no video. */
            var tracks = 1
        }
    }

    @Before fun setUp() {
        AppDriver.startBackend()
        val copy = ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder("video/avc", copy)
        ShadowMediaCodec.addEncoder("video/avc", copy)
    }

    @After fun tearDown() { ShadowChoreographer.setPaused(false); AppDriver.stopBackend(); org.koin.core.context.stopKoin(); ShadowMediaCodec.clearCodecs() }

    @Test
    fun exportWritesTheVideoOpensThePreviewAndSavesTheProject() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val editor = openEditorOnPickedVideo()
        val clips = editor.getPelroLioViewModel().getMediaItemsFlow().value.map { it.firstClip!!.file!!.path }
        exportAsFreeUser(editor)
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

        // The projects tab lists it, and a tap on it reopens the project in the editor with its clip.
        val dashboard = AppDriver.start(Intent(app, NewMainActivity::class.java))
        AppDriver.settle()
        assertTrue(AppDriver.tap(dashboard, "Projects"))
        assertTrue(AppDriver.settleUntil(20) { AppDriver.texts(dashboard).any { it.startsWith("Project - ") } })
        // The project card's loading indicator turns endlessly: frames follow the looper's clock from here.
        ShadowChoreographer.setPaused(true)
        press(dashboard, "Create")
        AppDriver.settle(2000)
        if (!AppDriver.hasStarted(dashboard)) assertTrue(AppDriver.closeAd(dashboard))
        assertTrue(AppDriver.settleUntil(20) { AppDriver.hasStarted(dashboard) })
        val reopened = AppDriver.follow(dashboard) as VideoEditingActivity
        assertEquals(clips, reopened.getPelroLioViewModel().getMediaItemsFlow().value.map { it.firstClip!!.file!!.path })
    }

    /** A finger's tap in the middle of what shows [label] (the project cards take touches, not clicks). */
    private fun press(activity: Activity, label: String) {
        val host = generateSequence(listOf(activity.window.decorView)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().first()
        val node = generateSequence(listOf(host.semanticsOwner.unmergedRootSemanticsNode)) { ns -> ns.flatMap { it.children }.ifEmpty { null } }
            .flatten().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(label) }
        val center = node.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            (host as View).dispatchTouchEvent(MotionEvent.obtain(time, time + 50L * action, action, center.x, center.y, 0))
    }

    companion object {
        const val FRAMES = 4
        const val FRAME_BYTES = 500

        /** As a user does: the dashboard's Single pip video tool, the picked video, on to the editor. */
        fun openEditorOnPickedVideo(): VideoEditingActivity {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            val video = File(app.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(FRAMES * FRAME_BYTES)) }
            val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
            gallery.videos += video to 4000L
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, gallery.videoUri()), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
            // Exporting asks for a network with internet before its ad.
            AppDriver.online()
            val editor = GalleryProvider.openTool("Single pip video", "picked.mp4") as VideoEditingActivity
            AppDriver.settle(2000)
            return editor
        }

        /** Export, then the free user's rewarded ad, watched (closing it earns the reward) so the export runs. */
        fun exportAsFreeUser(editor: VideoEditingActivity) {
            assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Export"))
            AppDriver.settle(2000)
            assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Watch ad"))
            assertTrue(AppDriver.closeAd(editor))
        }
    }
}
