/*
 * Koin definition creating UIStateControlsViewModel from its no-argument constructor; nothing is
 * resolved from the scope, and each invoke returns a new object.
 */
package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UIStateControlsViewModelDefinition : Function2<Scope, ParametersHolder, UIStateControlsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UIStateControlsViewModel {
        return UIStateControlsViewModel()
    }
}
