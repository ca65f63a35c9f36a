package app.dispatch

import app.imageeditor.BackgroundStyle
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel

/** The photo remover's Background tab: kind 2 hands the chosen backdrop to the view model. */
class ViewModelAction4(private val viewModel: ImageEditorViewModel, private val kind: Int) : (BackgroundStyle) -> Unit {
    override fun invoke(option: BackgroundStyle) = viewModel.setBackgroundOption(option)
}
