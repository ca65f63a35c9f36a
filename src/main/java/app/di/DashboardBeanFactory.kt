/*
 * Koin factory that builds DashboardViewModel, resolving its AssetLoader from the calling scope
 * with no qualifier; the parameters holder goes unused.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

class DashboardBeanFactory : Function2<Scope, ParametersHolder, DashboardViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DashboardViewModel {
        return DashboardViewModel(scope.get(AssetLoader::class, null))
    }
}
