/*
 * Supplies AiUnifiedOrchestratorViewModel to Koin as a definition function; the view model takes
 * no constructor arguments, so invoke returns a new instance each time.
 */
package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AiUnifiedOrchestratorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AiUnifiedOrchestratorViewModelDefinition : Function2<Scope, ParametersHolder, AiUnifiedOrchestratorViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AiUnifiedOrchestratorViewModel {
        return AiUnifiedOrchestratorViewModel()
    }
}
