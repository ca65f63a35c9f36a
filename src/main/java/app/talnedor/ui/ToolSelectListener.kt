/*
 * Turns a tool choice, passed as a function call, into a write of the selected tool on the view
 * model's UI state.
 */
package app.talnedor.ui

import app.imageeditor.BrushTool
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import kotlinx.coroutines.flow.update

// Selects the given tool in the editor state.
class ToolSelectListener(val viewModel: ImageEditorViewModel) : (BrushTool) -> Unit {
    override fun invoke(tool: BrushTool) {
        // The update call replaces only selectedTool through copy and keeps every other state
        // field as it was.
        viewModel.uiState.update { it.copy(selectedTool = tool) }
    }
}
