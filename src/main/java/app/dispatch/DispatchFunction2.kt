package app.dispatch

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel

/** The photo remover's Stroke tab distance slider: kind 1 sets how far the outline stands off the subject. */
class DispatchFunction2(private val viewModel: ImageEditorViewModel, private val kind: Int) : (Float) -> Unit {
    override fun invoke(value: Float) = viewModel.setStrokeDistance(value)
}
