/*
 * Provides CutoutsViewModel to Koin; invoke needs nothing from the scope and returns a newly
 * constructed view model each call.
 */
package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CutoutsViewModelDefinition : Function2<Scope, ParametersHolder, CutoutsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CutoutsViewModel {
        return CutoutsViewModel()
    }
}
