package app.di.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

/**
 * Takes nothing from the resolver; each call of invoke builds a fresh CutoutsViewModel.
 */
class CutoutsViewModelDefinition : Function2<DependencyResolver, DefinitionParams, CutoutsViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): CutoutsViewModel {
        return CutoutsViewModel()
    }
}
