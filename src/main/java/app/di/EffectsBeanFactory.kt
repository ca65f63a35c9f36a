/*
 * Koin factory that creates a new EffectsViewModel with no dependencies, ignoring both the scope
 * and the parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectsViewModel

class EffectsBeanFactory : Function2<Scope, ParametersHolder, EffectsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): EffectsViewModel {
        return EffectsViewModel()
    }
}
