/*
 * Opens clip editing twice on editorWithClip's one-clip project: first to duplicate the clip, then
 * to delete one clip. After each step it checks the project's media items and the preview player.
 * The two clips share a path, so they are told apart by the file's stableId: the copy gets a new
 * stableId, which shows which clip survives the delete.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.editorWithClip
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.openClipEditing
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Clip editing's Duplicate puts a copy after the clip, its Delete takes the clip out; each goes back to the editor. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ClipDuplicateDeleteTest {
    /**
     * Resumes the choreographer that editorWithClip paused and stops Koin before the next test.
     */
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        org.koin.core.context.stopKoin()
    }

    @Test
    fun aDuplicatedClipFollowsItAndADeletedClipLeaves() {
        val editor = editorWithClip()
        val project = editor.pelroLioViewModel
        // The original's stableId is recorded before any change so the copy can be told apart from
        // it.
        val original = project.getMediaItemsFlow().value.single().clips!!.single().file!!.stableId

        val duplicating = openClipEditing(editor)
        assertTrue(AppDriver.tap(duplicating, "Duplicate"))
        AppDriver.settle(2000)
        // isFinishing shows that Duplicate closed clip editing by itself.
        assertTrue(duplicating.isFinishing)
        val files = project.getMediaItemsFlow().value.map { it.clips!!.single().file!! }
        assertEquals(listOf("/sdcard/DCIM/clip.mp4", "/sdcard/DCIM/clip.mp4"), files.map { it.path })
        assertEquals(original, files[0].stableId)
        assertNotEquals(original, files[1].stableId)
        // Two clips of 10 s each give 20.0.
        assertEquals(20.0, project.totalDuration, 0.001)
        // The preview player picks up the new item asynchronously, so the test waits for the
        // count.
        assertTrue(AppDriver.settleUntil(10) { editor.previewPlayer!!.mediaItemCount == 2 })

        // The first clip goes: the copy is left, and the preview plays it alone.
        val deleting = openClipEditing(editor)
        // openClipEditing taps the first node reading "10.0". Both clips show that length, so this
        // opens the first item, the original.
        assertTrue(AppDriver.tap(deleting, "Delete"))
        AppDriver.settle(2000)
        assertTrue(deleting.isFinishing)
        // The surviving clip is the copy at index 1.
        assertEquals(files[1].stableId, project.getMediaItemsFlow().value.single().clips!!.single().file!!.stableId)
        assertTrue(AppDriver.settleUntil(10) { editor.previewPlayer!!.mediaItemCount == 1 })
    }
}
