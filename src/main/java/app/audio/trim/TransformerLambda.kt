package app.audio.trim

import androidx.media3.transformer.Transformer
import app.pelrolio.draft.FolderHolderModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel

class TransformerLambda(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 puts the Transformer into the activity's transformerState. Any other kind selects the
     * folder on the MediaPickerViewModel. Both return Unit, and wrong types throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = target as VideoEditingActivity
                val transformer = p1 as Transformer
                context.transformerState.value = transformer
                Unit
            }
            else -> {
                val viewModel = target as MediaPickerViewModel
                val folder = p1 as FolderHolderModel
                viewModel.selectFolder(folder)
                Unit
            }
        }
    }
}
