package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

/**
 * Needs no resolved dependencies; every invoke constructs and returns a new
 * PelroLioSelectionViewModel.
 */
class PelroLioSelectionViewModelDefinition : Function2<DependencyResolver, DefinitionParams, PelroLioSelectionViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): PelroLioSelectionViewModel {
        return PelroLioSelectionViewModel()
    }
}
