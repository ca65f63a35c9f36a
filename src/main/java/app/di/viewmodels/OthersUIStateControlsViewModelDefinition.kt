package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

/**
 * Built with no arguments; the NetworkMonitor definition resolves this type as its second
 * constructor argument.
 */
class OthersUIStateControlsViewModelDefinition : Function2<DependencyResolver, DefinitionParams, OthersUIStateControlsViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): OthersUIStateControlsViewModel {
        return OthersUIStateControlsViewModel()
    }
}
