package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import params.DefinitionParams
import scope.DependencyResolver

/**
 * Takes nothing from the resolver; each call of invoke builds a fresh UIStateControlsViewModel.
 */
class UIStateControlsViewModelDefinition : Function2<DependencyResolver, DefinitionParams, UIStateControlsViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): UIStateControlsViewModel {
        return UIStateControlsViewModel()
    }
}
