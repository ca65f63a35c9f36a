package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.MediaFormat
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.util.AppSettings
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The editor's Music tool lists the backend's tracks; the one a user plays and downloads becomes the project's music. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorMusicTest {
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun downloadedTrackBecomesTheProjectsMusic() {
        AppDriver.startBackend()
        // The list's loading indicator turns endlessly: frames follow the looper's clock.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The served track as the media extractor reads it: one sound track of two seconds.
        val sound = ByteArray(64) { it.toByte() }
        val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2).apply { setLong(MediaFormat.KEY_DURATION, 2_000_000L) }
        val track = URI(AppSettings.BASE_URL).resolve("/files/audio_calm.m4a").toString()
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, Uri.parse(track)), format, sound)

        val editor = AppDriver.start(Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", "Create")) as VideoEditingActivity
        AppDriver.settle()
        assertTrue(AppDriver.tap(editor, "Audio iti"))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(30) { "Calm morning" in AppDriver.texts(editor) })
        // The sheet's search box lists only the tracks whose title holds the typed word; clearing it lists them all again.
        assertTrue(AppDriver.type(editor, "drum"))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(30) {
            AppDriver.texts(editor).any { it.equals("Drum parade", ignoreCase = true) } && "Calm morning" !in AppDriver.texts(editor)
        })
        assertTrue(AppDriver.type(editor, ""))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(30) { "Calm morning" in AppDriver.texts(editor) })
        // A tapped track plays, and its download button shows.
        assertTrue(AppDriver.tap(editor, "Calm morning"))
        AppDriver.settle(2000)
        tapDownloadOf(editor, "Calm morning")
        val project = editor.pelroLioViewModel
        assertTrue(AppDriver.settleUntil(30) { project.selectedMusic.value != null })

        val music = project.selectedMusic.value!!
        assertEquals("audio_calm.aac", music.audioName)
        assertEquals(2f, music.audioDuration)
        assertArrayEquals(sound, File(music.audioPath).readBytes())
        // The sheet closes, and the project (and so its export) takes the track as its music.
        AppDriver.settle(2000)
        assertFalse(AppDriver.texts(editor).toString(), "Calm morning" in AppDriver.texts(editor))
        assertEquals(music, project.buildProject(0, "draft", "", null, "Create", "draft", "").audioFile)
    }

    companion object {
        /** Taps the download button beside [title]: the clickable in the track's own clickable row. */
        fun tapDownloadOf(activity: Activity, title: String) {
            val host = generateSequence(listOf(activity.window.decorView)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<ViewRootForTest>().first()
            val all = generateSequence(listOf(host.semanticsOwner.unmergedRootSemanticsNode)) { ns -> ns.flatMap { it.children }.ifEmpty { null } }.flatten()
            val titleNode = all.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
            val row = generateSequence(titleNode) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            val button = generateSequence(row.children) { ns -> ns.flatMap { it.children }.ifEmpty { null } }.flatten()
                .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            button.config[SemanticsActions.OnClick].action!!.invoke()
        }
    }
}
