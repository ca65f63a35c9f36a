/*
 * Packs several one-argument actions into one function object chosen by an integer code; code 0
 * records a drawn stroke in the image editor state and restarts background processing.
 */
package app.imageeditor

import androidx.compose.runtime.m0_2
import androidx.compose.runtime.n0_2
import androidx.lifecycle.viewModelScope
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import com.unity3d.ads.adplayer.WebViewAdPlayer
import imageeditor.coroutines.AddManualStrokeCont
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each code expects matching types for receiver and argument; a mismatch throws ClassCastException
 * at the cast.
 */
internal class EditorLambda(private val receiver: Any, private val expression: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (expression) {
      0 -> {
        // Records a manually drawn stroke and restarts the processing job.
        val viewModel = receiver as ImageEditorViewModel
        val stroke = p1 as Stroke
        val newStroke = Stroke(stroke.path, stroke.strokeWidth, stroke.tool)
        val strokes = listOf(newStroke)
        viewModel.state.update {
          // The stroke is pushed as a one-item group onto the undo stack, and redo history is
          // dropped because a new edit now follows it.
          it.copy(undoStack = it.undoStack + listOf(strokes), redoStack = emptyList())
        }
        // Only BRUSH strokes go to brushPaths; every other tool lands in erasePaths.
        if (stroke.tool == StrokeTool.BRUSH) {
          viewModel.state.update {
            it.copy(brushPaths = it.brushPaths + newStroke)
          }
        } else {
          viewModel.state.update {
            it.copy(erasePaths = it.erasePaths + newStroke)
          }
        }
        // A job from an earlier stroke that is still running is cancelled first, so processingJob
        // refers to the latest launch.
        viewModel.processingJob?.cancel(null)
        viewModel.processingJob = viewModel.viewModelScope.launch(block = AddManualStrokeCont(viewModel, null))
        Unit
      }
      1 -> {
        val reference = receiver as m0_2
        val value = p1 as n0_2
        reference.a.b(value.e)
      }
      else -> WebViewAdPlayer.b(receiver as WebViewAdPlayer, p1 as Throwable)
    }
  }
}
