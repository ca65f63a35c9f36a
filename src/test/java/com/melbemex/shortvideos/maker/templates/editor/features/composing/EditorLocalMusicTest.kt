package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.app.Application
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.tools.GalleryProvider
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The Music tool's import page lists the device's audio; the one a user imports becomes
 * the project's music, which the preview plays with the clips at the loudness the Volume tool sets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorLocalMusicTest {
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        org.koin.core.context.stopKoin()
    }

    @Test
    fun importedDeviceTrackBecomesTheProjectsMusic() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        gallery.videos += File(app.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(100)) } to 4000L
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, gallery.videoUri()), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        // The device's track as the media extractor reads it: one sound track of two seconds.
        val sound = ByteArray(64) { (it * 3).toByte() }
        gallery.audios += File(app.cacheDir, "calm.mp3").apply { writeBytes(sound) } to 2000L
        val format = MediaFormat.createAudioFormat("audio/mpeg", 44100, 2).apply { setLong(MediaFormat.KEY_DURATION, 2_000_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, gallery.audioUri()), format, sound)

        val editor = GalleryProvider.openTool("Single pip video", "picked.mp4") as VideoEditingActivity
        // The music sheet's list indicators turn endlessly: frames follow the looper's clock.
        ShadowChoreographer.setPaused(true)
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
        assertEquals("1.aac", music.audioName)
        assertArrayEquals(sound, File(music.audioPath).readBytes())
        AppDriver.settle(2000)
        assertEquals(app.getString(com.melbemex.shortvideos.maker.templates.editor.R.string.local_audio_added_successfully), ShadowToast.getTextOfLatestToast())
        // The sheet closes, the project takes the track as its music, and the preview plays it
        // under the clip, pausing with it.
        assertFalse(AppDriver.texts(editor).toString(), "calm.mp3" in AppDriver.texts(editor))
        assertEquals(music, project.buildProject(0, "draft", "", null, "Create", "draft", "").audioFile)
        val musicPlayer = editor.previewMusicPlayer!!
        assertEquals(music.audioUriString, musicPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        editor.startPlayback()
        assertTrue(musicPlayer.playWhenReady)
        editor.pausePlayer()
        assertFalse(musicPlayer.playWhenReady)

        // The Volume tool's panel sets the music's loudness, which the preview's music takes.
        assertTrue(AppDriver.tap(editor, "Audio volume"))
        AppDriver.settle()
        assertTrue(AppDriver.texts(editor).toString(), "Music loudness" in AppDriver.texts(editor))
        val host = generateSequence(listOf(editor.window.decorView)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().first()
        val sliders = generateSequence(listOf(host.semanticsOwner.unmergedRootSemanticsNode)) { ns -> ns.flatMap { it.children }.ifEmpty { null } }
            .flatten().filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }.toList()
        // The clips' own loudness, then the music's.
        assertEquals(2, sliders.size)
        sliders.last().config[SemanticsActions.SetProgress].action!!.invoke(0.5f)
        AppDriver.settle()
        assertEquals(0.5f, project.selectedMusic.value!!.volume)
        assertEquals(0.5f, editor.previewMusicPlayer!!.volume)
        // The slider moves in its 20 steps of 0.1 over 0..2: a value between two takes the nearer.
        sliders.last().config[SemanticsActions.SetProgress].action!!.invoke(0.72f)
        AppDriver.settle()
        assertEquals(0.7f, project.selectedMusic.value!!.volume)
    }
}
