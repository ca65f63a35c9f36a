package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AICreateTTINormalViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

/**
 * Needs nothing from the resolver; every invoke constructs and returns a new
 * AICreateTTINormalViewModel.
 */
class AICreateTTINormalViewModelDefinition : Function2<DependencyResolver, DefinitionParams, AICreateTTINormalViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): AICreateTTINormalViewModel {
        return AICreateTTINormalViewModel()
    }
}
