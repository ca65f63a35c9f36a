package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.helpers.UploadViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

class UploadViewModelDefinition : Function2<DependencyResolver, DefinitionParams, UploadViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): UploadViewModel {
        // Needs a resolvable Context, passed by the named context parameter; each invoke creates a
        // new UploadViewModel.
        return UploadViewModel(
            context = p1.get(Context::class, null),
        )
    }
}
