/*
 * Koin definition that constructs OthersUIStateControlsViewModel without any dependencies;
 * ToolsStateControllerDefinition resolves this same type from its scope when it builds a
 * NetworkMonitor.
 */
package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OthersUIStateControlsViewModelDefinition : Function2<Scope, ParametersHolder, OthersUIStateControlsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OthersUIStateControlsViewModel {
        return OthersUIStateControlsViewModel()
    }
}
