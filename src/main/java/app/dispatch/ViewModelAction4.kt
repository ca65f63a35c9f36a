package app.dispatch

import app.imageeditor.asStyle
import app.talnedor.ui2.BackgroundOption
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel

/** The photo remover's Background tab: kind 2 hands the chosen backdrop to the view model. */
class ViewModelAction4(private val viewModel: ImageEditorViewModel, private val kind: Int) : (BackgroundOption) -> Unit {
    override fun invoke(option: BackgroundOption) = viewModel.setBackgroundOption(option.asStyle())
}
