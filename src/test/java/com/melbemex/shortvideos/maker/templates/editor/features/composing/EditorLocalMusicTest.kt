package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Job 9: the Music tool's import page lists the device's audio; the one a user imports becomes the project's music. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorLocalMusicTest {
    /** The device's media store: one audio file, newest first as the page asks. */
    class DeviceMedia : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor =
            MatrixCursor(projection).apply {
                if (uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI && args?.getInt("android:query-arg-offset") == 0)
                    addRow(projection!!.map { mapOf("_id" to 7L, "_data" to "/sdcard/Music/calm.mp3", "duration" to 2000L)[it] })
            }
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = query(uri, p, null as Bundle?, null)
        override fun getType(uri: Uri) = "audio/mpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        org.koin.core.context.stopKoin()
    }

    @Test
    fun importedDeviceTrackBecomesTheProjectsMusic() {
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        val sound = ByteArray(64) { (it * 3).toByte() }
        val format = MediaFormat.createAudioFormat("audio/mpeg", 44100, 2).apply { setLong(MediaFormat.KEY_DURATION, 2_000_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "7")), format, sound)

        val editor = AppDriver.start(Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", "Create")) as VideoEditingActivity
        AppDriver.settle()
        assertTrue(AppDriver.tap(editor, "Audio iti"))
        AppDriver.settle()
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Import content"))
        AppDriver.settle()
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Pick audio"))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(30) { "calm.mp3" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "calm.mp3"))
        AppDriver.settle()
        EditorMusicTest.tapDownloadOf(editor, "calm.mp3")
        val project = editor.pelroLioViewModel
        assertTrue(AppDriver.settleUntil(30) { project.selectedMusic.value != null })

        val music = project.selectedMusic.value!!
        assertEquals("7.aac", music.audioName)
        assertArrayEquals(sound, File(music.audioPath).readBytes())
        AppDriver.settle(2000)
        assertEquals(app.getString(com.melbemex.shortvideos.maker.templates.editor.R.string.local_audio_added_successfully), ShadowToast.getTextOfLatestToast())
        // The sheet closes, and the project takes the track as its music.
        assertFalse(AppDriver.texts(editor).toString(), "calm.mp3" in AppDriver.texts(editor))
        assertEquals(music, project.buildProject(0, "draft", "", null, "Create", "draft", "").audioFile)
    }
}
