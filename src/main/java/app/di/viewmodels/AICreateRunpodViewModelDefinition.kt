package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AICreateRunpodViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

/**
 * Built without resolved dependencies; every invoke constructs a new AICreateRunpodViewModel.
 */
class AICreateRunpodViewModelDefinition : Function2<DependencyResolver, DefinitionParams, AICreateRunpodViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): AICreateRunpodViewModel {
        return AICreateRunpodViewModel()
    }
}
