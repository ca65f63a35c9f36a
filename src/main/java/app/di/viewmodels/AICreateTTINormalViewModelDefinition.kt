/*
 * Koin definition for AICreateTTINormalViewModel: invoke resolves nothing from the scope and
 * constructs a fresh view model on every call.
 */
package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AICreateTTINormalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AICreateTTINormalViewModelDefinition : Function2<Scope, ParametersHolder, AICreateTTINormalViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AICreateTTINormalViewModel {
        return AICreateTTINormalViewModel()
    }
}
