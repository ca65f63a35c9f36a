package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs no resolved dependencies; every invoke constructs and returns a new
 * PelroLioSelectionViewModel.
 */
class PelroLioSelectionViewModelDefinition : Function2<Scope, ParametersHolder, PelroLioSelectionViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PelroLioSelectionViewModel {
        return PelroLioSelectionViewModel()
    }
}
