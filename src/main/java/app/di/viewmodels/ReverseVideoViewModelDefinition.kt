package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

class ReverseVideoViewModelDefinition : Function2<DependencyResolver, DefinitionParams, ReverseVideoViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): ReverseVideoViewModel {
        // Context must be resolvable here; passing it by name keeps this independent of
        // constructor parameter order.
        return ReverseVideoViewModel(
            context = p1.get(Context::class, null),
        )
    }
}
