package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

/**
 * Takes nothing from the resolver; each call of invoke builds a fresh UIStateControlsViewModel.
 */
class UIStateControlsViewModelDefinition : Function2<DependencyResolver, DefinitionParams, UIStateControlsViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): UIStateControlsViewModel {
        return UIStateControlsViewModel()
    }
}
