/*
 * Checks undo and redo of the video background remover's manual mask strokes by writing the view
 * model's state directly instead of drawing. The state gets one brush stroke and an undo stack
 * holding one snapshot built from two empty lists. Then undo, redo and a second redo run in that
 * order, and each step is checked against brushPaths, the stacks and showApplyButton.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel

import android.graphics.PointF
import androidx.test.core.app.ApplicationProvider
import app.talnedor.ui2.DrawTool
import app.talnedor.ui2.PathState
import app.talnedor.ui2.Stroke
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The video background remover's manual mask strokes undo and redo as snapshots. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoEditorViewModelTest {

    @Test
    fun undoRestoresTheLastSnapshotAndRedoBringsTheStrokesBack() {
        // Built straight from the application context with no activity; only its state flow and
        // its undo and redo methods are used.
        val viewModel = VideoEditorViewModel(ApplicationProvider.getApplicationContext())
        val stroke = Stroke(listOf(PointF(1f, 2f), PointF(3f, 4f)), 20f, DrawTool.BRUSH)
        // One stroke is on screen, and there is one earlier snapshot with no paths to go back to.
        viewModel.state.update {
            it.copy(brushPaths = listOf(stroke), undoStack = listOf(PathState(emptyList(), emptyList())))
        }

        // Undo takes that snapshot: the stroke goes, the undo stack ends empty and, with nothing
        // drawn, the apply button is hidden.
        viewModel.undo()
        assertTrue(viewModel.state.value.brushPaths.isEmpty())
        assertTrue(viewModel.state.value.undoStack.isEmpty())
        assertEquals(false, viewModel.state.value.showApplyButton)

        // Redo has to bring back the stroke list that undo replaced, and uses up the only redo
        // entry, so redoStack is empty and the apply button shows again.
        viewModel.redo()
        assertEquals(listOf(stroke), viewModel.state.value.brushPaths)
        assertTrue(viewModel.state.value.redoStack.isEmpty())
        assertEquals(true, viewModel.state.value.showApplyButton)

        // Nothing left to redo: the strokes stay.
        viewModel.redo()
        assertEquals(listOf(stroke), viewModel.state.value.brushPaths)
    }
}
