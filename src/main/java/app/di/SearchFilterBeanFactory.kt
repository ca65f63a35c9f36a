/*
 * Koin factory that builds SearchFilterViewModel, resolving its AssetLoader from the calling scope
 * with no qualifier; the parameters holder it receives goes unused.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SearchFilterViewModel

class SearchFilterBeanFactory : Function2<Scope, ParametersHolder, SearchFilterViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchFilterViewModel {
        return SearchFilterViewModel(scope.get(AssetLoader::class, null))
    }
}
