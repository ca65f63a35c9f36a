package app.tasks

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin's definition of the photo background remover's view model (kind 1, as the module names it). */
class ImageEditorViewModelFactory(private val kind: Int) : Function2<Scope, ParametersHolder, ImageEditorViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ImageEditorViewModel =
        ImageEditorViewModel(scope.get(Context::class, null))
}
