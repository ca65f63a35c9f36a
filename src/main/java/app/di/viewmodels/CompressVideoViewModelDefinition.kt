package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

class CompressVideoViewModelDefinition : Function2<DependencyResolver, DefinitionParams, CompressVideoViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): CompressVideoViewModel {
        // Context must be resolvable here; passing it by name keeps this independent of
        // constructor parameter order.
        return CompressVideoViewModel(
            context = p1.get(Context::class, null),
        )
    }
}
