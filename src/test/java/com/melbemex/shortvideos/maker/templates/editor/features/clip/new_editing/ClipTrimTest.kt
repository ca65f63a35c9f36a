package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.media.serial.FileSelectionModel
import app.scaling.ReferenceScreen
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** A clip tapped in the editor's clip row is trimmed in clip editing with the range slider; back puts the trim in the composition. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ClipTrimTest {
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        org.koin.core.context.stopKoin()
    }

    companion object {
        internal fun nodes(activity: android.app.Activity): List<SemanticsNode> {
            fun all(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(all(it)) } }
            val root = (activity.window.decorView as android.view.ViewGroup).let { d ->
                generateSequence(listOf<android.view.View>(d)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                    .flatten().filterIsInstance<ViewRootForTest>().first()
            }
            return all(root.semanticsOwner.unmergedRootSemanticsNode).toList()
        }

        internal fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: ""

        internal fun touch(activity: android.app.Activity, down: Long, action: Int, t: Long, x: Float, y: Float) =
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + t, action, x, y, 0)).also { AppDriver.settle(200) }

        /** An editor on a new project of one 10 s video with sound. */
        internal fun editorWithClip(): VideoEditingActivity {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val editor = AppDriver.start(Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", "Create")) as VideoEditingActivity
            editor.pelroLioViewModel.addFilesCreate(listOf(FileSelectionModel(uriString = "/sdcard/DCIM/clip.mp4", path = "/sdcard/DCIM/clip.mp4", fileType = "Video", uriDuration = 10.0, containsAudio = true)), false)
            AppDriver.settle(2000)
            // The clip player polls its position every frame: frames follow the looper's clock from here.
            ShadowChoreographer.setPaused(true)
            // The clip row shows the clip's length on its thumbnail; a tap there opens clip editing.
            assertTrue(AppDriver.settleUntil(20) { "10.0" in AppDriver.texts(editor) })
            return editor
        }

        internal fun openClipEditing(editor: VideoEditingActivity, length: String = "10.0"): ClipEditingActivityNew {
            val thumb = nodes(editor).first { text(it) == length }.boundsInWindow.center
            val tapped = SystemClock.uptimeMillis()
            touch(editor, tapped, MotionEvent.ACTION_DOWN, 0, thumb.x, thumb.y)
            touch(editor, tapped, MotionEvent.ACTION_UP, 50, thumb.x, thumb.y)
            // A tap counts once the double-tap wait has passed.
            assertTrue(AppDriver.settleUntil(5) { AppDriver.hasStarted(editor) })
            val clipEditor = AppDriver.follow(editor) as ClipEditingActivityNew
            assertEquals("Create", clipEditor.intent.getStringExtra("clipType"))
            assertTrue(AppDriver.settleUntil(20) { nodes(clipEditor).any { text(it) == "${length}s" } })
            return clipEditor
        }
    }

    @Test
    fun aClipTappedInTheEditorIsTrimmedAndComesBack() {
        val editor = editorWithClip()
        val project = editor.pelroLioViewModel
        // A clip with sound gives the row its mute toggle: clips start without their own sound, a tap turns it on.
        assertTrue(project.isMuted())
        assertTrue(AppDriver.tap(editor, "mute_unmute"))
        AppDriver.settle(1000)
        assertTrue(project.getMediaItemsFlow().value.single().clips!!.single().file!!.enableOriginalAudio)
        val clipEditor = openClipEditing(editor)

        // The slider lies between the time labels and the actions; its start thumb at its left inset.
        val all = nodes(clipEditor)
        val label = all.first { text(it) == "0.0s" }.boundsInWindow
        val trim = all.first { text(it) == "Trim" }.boundsInWindow
        val y = (label.bottom + trim.top) / 2
        val cfg = clipEditor.resources.configuration
        val scale = minOf(cfg.screenWidthDp, cfg.screenHeightDp) / ReferenceScreen.referenceSize.value
        var x = 4 * scale * clipEditor.resources.displayMetrics.density + 12 * scale + 2
        val down = SystemClock.uptimeMillis()
        touch(clipEditor, down, MotionEvent.ACTION_DOWN, 0, x, y)
        for (step in 1..30) { x += clipEditor.window.decorView.width / 100f; touch(clipEditor, down, MotionEvent.ACTION_MOVE, step * 16L, x, y) }
        touch(clipEditor, down, MotionEvent.ACTION_UP, 31 * 16L, x, y)
        val start = nodes(clipEditor).map(::text).first { it.endsWith("s") }.removeSuffix("s").toFloat()
        assertTrue("start $start", start > 1f)

        // The Volume tool's switch turns the clip's own sound off again.
        assertTrue(AppDriver.tap(clipEditor, "Volume"))
        AppDriver.settle(1000)
        nodes(clipEditor).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick)!!.action!!()
        AppDriver.settle(1000)

        clipEditor.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(2000)
        assertTrue(clipEditor.isFinishing)
        val trimmed = project.getMediaItemsFlow().value.single().clips!!.single()
        assertEquals(start.toDouble(), trimmed.file!!.trimStartTime, 0.05)
        assertEquals(10.0 - start, trimmed.duration!!, 0.05)
        assertTrue(!trimmed.file!!.enableOriginalAudio)
        // The editor's preview plays the clip from its new start, and the row shows its new length.
        assertEquals((start * 1000).toDouble(), editor.previewPlayer!!.getMediaItemAt(0).clippingConfiguration.startPositionMs.toDouble(), 50.0)
        assertTrue(AppDriver.texts(editor).toString(), "%.1f".format(10.0 - start) in AppDriver.texts(editor))
    }
    /** The row's drags hand on unclamped slots; a double-tapped group becomes its clips, laid out one after another. */
    @Test
    fun groupClipsMoveWithinTheGroupAndAGroupSplits() {
        val project = (AppDriver.start(Intent(ApplicationProvider.getApplicationContext(), VideoEditingActivity::class.java)) as VideoEditingActivity).pelroLioViewModel
        fun video(name: String, seconds: Double) = FileSelectionModel(uriString = "/sdcard/DCIM/$name", path = "/sdcard/DCIM/$name", fileType = "Video", uriDuration = seconds)
        project.addFilesCreate(listOf(video("a.mp4", 3.0)), false)
        project.addFilesCreate(listOf(video("b.mp4", 2.0), video("c.mp4", 4.0)), true)
        val group = project.getMediaItemsFlow().value[1]
        project.moveClip(group, 0, 2)
        project.moveClip(group, -1, 0)
        assertEquals(group, project.getMediaItemsFlow().value[1])
        project.moveClip(group, 0, 1)
        val moved = project.getMediaItemsFlow().value[1]
        assertEquals(listOf("/sdcard/DCIM/c.mp4", "/sdcard/DCIM/b.mp4"), moved.clips!!.map { it.file!!.path })

        project.splitGroup(1, moved)
        val items = project.getMediaItemsFlow().value
        assertEquals(listOf("a.mp4", "c.mp4", "b.mp4"), items.map { it.clips!!.single().file!!.path.substringAfterLast('/') })
        assertEquals(listOf(0.0 to 3.0, 3.0 to 7.0, 7.0 to 13.0), items.map { it.startTime to it.endTime })
        assertEquals(13.0, project.totalDuration, 0.001)
    }
}
