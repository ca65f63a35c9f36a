package app.imageeditor

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.talnedor.ui.EditorPanel
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel

/**
 * The photo background remover's controls under the picture: the mode picker (Auto removes the
 * background, Manual paints it away by hand) or, in manual mode, its header and brush tools
 * (EditorComposables), in at most 40% of the height as animatedEditorContent gives them. The
 * other tabs (animatedEditorContent) wait for OptionComponents and editorTabs: not in the build yet.
 */
@Composable
fun EditorBottomPanel(context: Context, state: ImageEditorState, viewModel: ImageEditorViewModel) {
    Column(modifier = Modifier.fillMaxHeight(0.4f)) {
        EditorPanel(viewModel, state)
    }
}
