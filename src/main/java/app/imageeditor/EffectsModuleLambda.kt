/*
 * A Koin definition function that builds a new ActiveEffectsViewModel with no arguments on each
 * call; it never reads the scope, the parameters or the id.
 */
package app.imageeditor

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EffectsModuleLambda(val id: Int) : Function2<Scope, ParametersHolder, ActiveEffectsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActiveEffectsViewModel = ActiveEffectsViewModel()
}
