package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AiUnifiedOrchestratorViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

/**
 * Needs no resolved dependencies, so each invoke simply returns a new
 * AiUnifiedOrchestratorViewModel instance.
 */
class AiUnifiedOrchestratorViewModelDefinition : Function2<DependencyResolver, DefinitionParams, AiUnifiedOrchestratorViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): AiUnifiedOrchestratorViewModel {
        return AiUnifiedOrchestratorViewModel()
    }
}
