package app.imageeditor

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel

/**
 * The photo background remover's controls under the picture (animatedEditorContent): the tabs of
 * the mode picker and manual brush tools, the outline stroke, and the backdrop.
 */
@Composable
fun AnimatedVisibilityScope.EditorBottomPanel(context: Context, state: ImageEditorState, viewModel: ImageEditorViewModel) {
    val editorState = remember { mutableStateOf(state) }
    editorState.value = state
    animatedEditorContent(context, editorState, viewModel)(this)
}
