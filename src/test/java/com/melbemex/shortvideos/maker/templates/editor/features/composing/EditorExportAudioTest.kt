/*
 * Picks and downloads the backend's music in an audio project, exports it as a free user, and
 * checks the saved file and the preview intent. The extractor shadow gets the same 64-byte track
 * twice: at the backend's path for the download, and at the saved music's URI for the transformer.
 * Pass-through needs no codec here; the check is that the exported file holds exactly those bytes,
 * with an Audio- name and .m4a ending. Koin and the backend are stopped after the test.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.app.Application
import android.content.Intent
import android.media.MediaFormat
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.api.Constants
import app.util.AppSettings
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URI

/** An audio project's export is its sound alone: the music the user added, saved as a sound file that the preview opens. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorExportAudioTest {
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun audioProjectExportsItsMusicAsASoundFile() {
        AppDriver.startBackend()
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The pattern is 0, 5, 10, … and wraps past 127 (26 × 5 = 130 becomes -126). The known
        // bytes let the saved file be compared byte for byte.
        val sound = ByteArray(64) { (it * 5).toByte() }
        val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2).apply { setLong(MediaFormat.KEY_DURATION, 2_000_000L) }
        // A 2-second stereo 44.1 kHz track at the backend's music path, so picking and downloading
        // "Calm morning" finds a readable source.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, Uri.parse(URI(AppSettings.BASE_URL).resolve("/files/audio_calm.m4a").toString())), format, sound)
        // Exporting asks for a network with internet before its ad.
        AppDriver.online()
        val editor = AppDriver.start(Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", Constants.audio_project)) as VideoEditingActivity
        AppDriver.settle()
        assertTrue(AppDriver.tap(editor, "Audio iti"))
        assertTrue(AppDriver.settleUntil(30) { "Calm morning" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "Calm morning"))
        AppDriver.settle(2000)
        EditorMusicTest.tapDownloadOf(editor, "Calm morning")
        val project = editor.pelroLioViewModel
        assertTrue(AppDriver.settleUntil(30) { project.selectedMusic.value != null })
        // The saved track as the export's transformer reads it.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, Uri.parse(project.selectedMusic.value!!.audioUriString)), format, sound)
        AppDriver.settle(2000)

        EditorExportTest.exportAsFreeUser(editor)
        // Waits up to 60 for the preview to start, since the export itself runs after the ad.
        assertTrue(AppDriver.settleUntil(60) { AppDriver.hasStarted(editor) })
        val preview = AppDriver.nextStarted(editor)!!
        assertEquals(PreviewSavedVideoActivity::class.java.name, preview.component!!.className)
        // single fails the test if there is no Audio- file or more than one.
        val saved = app.filesDir.listFiles()!!.single { it.name.startsWith("Audio-") }
        assertTrue(saved.name, saved.name.endsWith(".m4a"))
        // The preview receives the saved file through the "savedFileUri" extra, whose value ends
        // with the file's name.
        assertTrue(preview.getStringExtra("savedFileUri")!!.endsWith(saved.name))
        // The music's sound alone, and no video file beside it.
        assertArrayEquals(sound, saved.readBytes())
        assertTrue(app.filesDir.listFiles()!!.none { it.name.startsWith("Video-") })
    }
}
