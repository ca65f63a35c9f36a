package app.imageeditor

import android.content.Context
import androidx.compose.runtime.Composable
import app.talnedor.ui.EditorPanel
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel

/**
 * The photo background remover's controls under the picture: the mode picker (Auto removes the
 * background, Manual paints it away by hand) or, in manual mode, its header and brush tools
 * (EditorComposables). The other tabs (animatedEditorContent) wait for OptionComponents and
 * editorTabs: not in the build yet.
 */
@Composable
fun EditorBottomPanel(context: Context, state: ImageEditorState, viewModel: ImageEditorViewModel) {
    EditorPanel(viewModel, state)
}
