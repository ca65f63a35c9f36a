package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import params.DefinitionParams
import scope.DependencyResolver

/**
 * Needs no resolved dependencies; every invoke constructs and returns a new
 * PelroLioSelectionViewModel.
 */
class PelroLioSelectionViewModelDefinition : Function2<DependencyResolver, DefinitionParams, PelroLioSelectionViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): PelroLioSelectionViewModel {
        return PelroLioSelectionViewModel()
    }
}
