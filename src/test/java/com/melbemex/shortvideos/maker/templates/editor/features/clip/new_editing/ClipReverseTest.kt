/*
 * Builds a project from one video file, opens clip editing, taps Reverse and waits for the
 * Unreverse label. It then goes back and checks two things: the file the clip now points to holds
 * the frames in reverse order, and the preview plays that file. The PickedVideo shadow supplies
 * the frames. The decoder and encoder pass each buffer through unchanged, so the reverse only
 * reorders the frames.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.media.serial.FileSelectionModel
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.nodes
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.openClipEditing
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.text
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoActivityTest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaCodec
import java.io.File

/** Clip editing's Reverse makes a reversed copy of the video clip, which the editor's preview plays after back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ReverseVideoActivityTest.PickedVideo::class])
class ClipReverseTest {
    /**
     * The codecs are registered inside the test and the choreographer is paused at 395, so both
     * are undone here along with Koin.
     */
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        ShadowMediaCodec.clearCodecs()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun aReversedClipPlaysReversedInTheEditor() {
        // Codecs that hand each frame on as it is; the picked video's frames are 0..5.
        val copy = ShadowMediaCodec.CodecConfig(64, 64) { input, output -> output.put(input) }
        // The same pass-through config serves as both decoder and encoder, so output bytes equal
        // input bytes.
        ShadowMediaCodec.addDecoder("video/avc", copy)
        ShadowMediaCodec.addEncoder("video/avc", copy)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The file holds six zero bytes, so the 5..0 checked at the end does not come from this
        // content.
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(6)) }
        // The "Create" project type is what openClipEditing later expects as the clipType extra.
        val editor = AppDriver.start(Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", "Create")) as VideoEditingActivity
        // uriDuration 10.0 makes the row show "10.0", which is openClipEditing's default length to
        // tap.
        editor.pelroLioViewModel.addFilesCreate(listOf(FileSelectionModel(uriString = video.toURI().toString(), path = video.path, fileType = "Video", uriDuration = 10.0, containsAudio = true)), false)
        AppDriver.settle(2000)
        // As in editorWithClip, frames follow the looper's clock after the load, because the clip
        // player polls its position every frame.
        ShadowChoreographer.setPaused(true)
        assertTrue(AppDriver.settleUntil(20) { "10.0" in AppDriver.texts(editor) })
        val clipEditor = openClipEditing(editor)

        assertTrue(AppDriver.tap(clipEditor, "Reverse"))
        // The tool's label turns to Unreverse once the reversed copy is there.
        assertTrue(AppDriver.settleUntil(20) { nodes(clipEditor).any { text(it) == "Unreverse" } })
        clipEditor.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(2000)
        assertTrue(clipEditor.isFinishing)
        // The reversed copy is stored as the clip file's trimPath; the !! fails if Reverse never
        // set it.
        val reversed = File(editor.pelroLioViewModel.getMediaItemsFlow().value.single().clips!!.single().file!!.trimPath!!)
        // The frames 0..5 come back in reverse, each unchanged by the codecs.
        assertArrayEquals(byteArrayOf(5, 4, 3, 2, 1, 0), reversed.readBytes())
        // The preview swaps its media item asynchronously, so the test waits until it points at
        // the reversed file.
        assertTrue(AppDriver.settleUntil(10) { editor.previewPlayer!!.getMediaItemAt(0).localConfiguration!!.uri.path == reversed.path })
    }
}
