package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.helpers.UploadViewModel
import params.DefinitionParams
import scope.DependencyResolver

class UploadViewModelDefinition : Function2<DependencyResolver, DefinitionParams, UploadViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): UploadViewModel {
        // Needs a resolvable Context, passed by the named context parameter; each invoke creates a
        // new UploadViewModel.
        return UploadViewModel(
            context = p1.resolve(Context::class, null),
        )
    }
}
