/*
 * Downloads "Calm morning" as the project's music, as EditorMusicTest does, then exercises the
 * Volume panel's equalizer and trim sheet. It then checks that the trimmed copy replaces the music
 * while keeping its settings. The extractor is given the same two-second track three times: for
 * the served URL, for the saved file's path and for its URI string. This lets the download, the
 * waveform and the transformer all read the same sound. Setup and teardown must stay paired: the
 * backend and the paused choreographer are started in the test and undone after it.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.app.Application
import android.content.Intent
import android.media.MediaFormat
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.util.AppSettings
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.R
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URI

/**
 * The Volume tool's panel sets the project's music's equalizer and opens the trim sheet,
 * whose Trim cuts the music to the chosen range through the export's transformer: the project's
 * music is then the trimmed copy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorTrimMusicTest {
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun volumePanelEqualizesAndTrimsTheProjectsMusic() {
        AppDriver.startBackend()
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Sixty-four bytes, 0 to 63, so the trimmed file's contents can be compared byte for byte.
        val sound = ByteArray(64) { it.toByte() }
        // A duration of 2_000_000 µs is 2 s, the value the trim end time is later expected to
        // take.
        val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2).apply { setLong(MediaFormat.KEY_DURATION, 2_000_000L) }
        // Resolving a path that starts with "/" keeps BASE_URL's scheme and host but replaces its
        // path, giving the URL the backend serves the track from.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, Uri.parse(URI(AppSettings.BASE_URL).resolve("/files/audio_calm.m4a").toString())), format, sound)
        val editor = AppDriver.start(Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", "Create")) as VideoEditingActivity
        AppDriver.settle()
        assertTrue(AppDriver.tap(editor, "Audio iti"))
        assertTrue(AppDriver.settleUntil(30) { "Calm morning" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "Calm morning"))
        AppDriver.settle(2000)
        EditorMusicTest.tapDownloadOf(editor, "Calm morning")
        val project = editor.pelroLioViewModel
        assertTrue(AppDriver.settleUntil(30) { project.selectedMusic.value != null })
        val music = project.selectedMusic.value!!
        // The saved track as the waveform and the transformer read it.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(music.audioPath), format, sound)
        // The path and the URI string are separate data sources, so the saved track is registered
        // under each form it is read by.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, Uri.parse(music.audioUriString)), format, sound)
        AppDriver.settle(2000)

        assertTrue(AppDriver.tap(editor, "Audio volume"))
        AppDriver.settle()
        // The equalizer's chips: Bass stores its mode in the project's music.
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Bass"))
        AppDriver.settle()
        // The chip stores its mode as a string on the music itself, not on the panel.
        assertEquals("BASS_BOOST", project.selectedMusic.value!!.musicEqualizer)

        // This first "Trim" is the panel's entry; it only opens the sheet, as the next assertion
        // checks.
        assertTrue(AppDriver.tap(editor, "Trim"))
        AppDriver.settle()
        assertTrue(editor.uiStateControlsViewModel.isTrimAudioBottomSheetVisible.value)
        // The sheet's Trim keeps the whole range: 0 to the track's 2 seconds.
        assertTrue(AppDriver.tap(editor, "Trim"))
        // The "_trimmed.aac" suffix on the URI marks the moment the trimmed copy has replaced the
        // music.
        assertTrue(AppDriver.settleUntil(30) { project.selectedMusic.value!!.audioUriString.endsWith("_trimmed.aac") })
        AppDriver.settle(2000)
        val trimmed = project.selectedMusic.value!!
        assertEquals(app.getString(R.string.audio_trimmed_successfully), ShadowToast.getTextOfLatestToast())
        // With the whole range kept, the end time equals the format's 2 s duration.
        assertEquals(2f, trimmed.audioTrimEndTime)
        // The equalizer and volume must carry over from the untrimmed music to the copy.
        assertEquals("BASS_BOOST", trimmed.musicEqualizer)
        assertEquals(music.volume, trimmed.volume)
        // The copy holds exactly the sixty-four bytes the extractor served.
        assertArrayEquals(sound, File(trimmed.audioPath).readBytes())
        assertTrue(!editor.uiStateControlsViewModel.isTrimAudioBottomSheetVisible.value)
    }
}
