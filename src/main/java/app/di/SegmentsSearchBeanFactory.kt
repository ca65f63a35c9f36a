/*
 * Koin factory that builds SegmentsSearchViewModel, resolving its AssetLoader from the calling
 * scope with no qualifier; the parameters holder it receives goes unused.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel

class SegmentsSearchBeanFactory : Function2<Scope, ParametersHolder, SegmentsSearchViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SegmentsSearchViewModel {
        return SegmentsSearchViewModel(scope.get(AssetLoader::class, null))
    }
}
