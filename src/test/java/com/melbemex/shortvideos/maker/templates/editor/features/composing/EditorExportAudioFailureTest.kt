/*
 * Registers the backend's music file with the media extractor shadow, then picks and downloads
 * that music in an audio project and exports it as a free user. Unlike EditorExportAudioTest, it
 * registers no track at the saved music's own URI. The test then checks three things: the failure
 * toast appears, no screen was started, and both saving flags are false again.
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
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.net.URI

/** The export's audio error path: an audio project's export that fails (its saved music can't be read) says so and frees Export. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorExportAudioFailureTest {
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun aFailedAudioExportSaysSoAndFreesExport() {
        AppDriver.startBackend()
        // With the choreographer paused, frames follow the looper's clock, so settle advances the
        // loading animations step by step.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2).apply { setLong(MediaFormat.KEY_DURATION, 2_000_000L) }
        // A 2-second stereo 44.1 kHz AAC track at the backend's music path; KEY_DURATION is in
        // microseconds, so 2_000_000 is 2 seconds.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, Uri.parse(URI(AppSettings.BASE_URL).resolve("/files/audio_calm.m4a").toString())), format, ByteArray(64))
        // Exporting asks for a network with internet before its ad, so the test must be online to
        // reach the failing step.
        AppDriver.online()
        val editor = AppDriver.start(Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", Constants.audio_project)) as VideoEditingActivity
        AppDriver.settle()
        assertTrue(AppDriver.tap(editor, "Audio iti"))
        assertTrue(AppDriver.settleUntil(30) { "Calm morning" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "Calm morning"))
        AppDriver.settle(2000)
        EditorMusicTest.tapDownloadOf(editor, "Calm morning")
        // The download counts as done once selectedMusic is set.
        assertTrue(AppDriver.settleUntil(30) { editor.pelroLioViewModel.selectedMusic.value != null })

        EditorExportTest.exportAsFreeUser(editor)
        assertTrue(AppDriver.settleUntil(30) { ShadowToast.getTextOfLatestToast() == "Exporting failed" })
        assertFalse(AppDriver.hasStarted(editor))
        // Both flags must be false; otherwise the editor would still treat an export as running.
        assertFalse(editor.uiStateControlsViewModel.isSaving.value || editor.uiStateControlsViewModel.isExportStarted.value)
    }
}
