package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.app.Application
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.tools.GalleryProvider
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The Music tool's import page lists the device's videos in pages of 20, read off the main
 * thread; a page that skips short clips still leads to the next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorLocalVideoPagesTest {
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        org.koin.core.context.stopKoin()
    }

    @Test
    fun videoPageOfShortClipsStillLoadsTheNextPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        gallery.videos += File(app.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(100)) } to 4000L
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, gallery.videoUri()), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        val editor = GalleryProvider.openTool("Single pip video", "picked.mp4") as VideoEditingActivity
        // The first page of 20 is the picked clip and 19 clips of half a second; the 21st clip
        // opens the next page.
        repeat(20) { i -> gallery.videos += File(app.cacheDir, "clip$i.mp4").apply { writeBytes(ByteArray(100)) } to if (i < 19) 500L else 7000L }
        ShadowChoreographer.setPaused(true)
        AppDriver.settle()
        assertTrue(AppDriver.tap(editor, "Audio iti"))
        AppDriver.settle()
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Import content"))
        AppDriver.settle()
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Pick video"))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(30) { "7.0s" in AppDriver.texts(editor) })
        assertTrue(AppDriver.texts(editor).toString(), "4.0s" in AppDriver.texts(editor))
        // The media store is read off the main thread.
        assertNotEquals(Looper.getMainLooper().thread, gallery.queriedOn)
    }
}
