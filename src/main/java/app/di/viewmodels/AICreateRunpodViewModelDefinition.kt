/*
 * Koin definition that builds an AICreateRunpodViewModel with no resolved dependencies; each call
 * of invoke returns a newly constructed instance.
 */
package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AICreateRunpodViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AICreateRunpodViewModelDefinition : Function2<Scope, ParametersHolder, AICreateRunpodViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AICreateRunpodViewModel {
        return AICreateRunpodViewModel()
    }
}
