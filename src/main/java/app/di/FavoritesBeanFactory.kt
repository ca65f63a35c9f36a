/*
 * Koin factory that creates a new FavoritesViewModel with no dependencies, ignoring both the scope
 * and the parameters it receives.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel

class FavoritesBeanFactory : Function2<Scope, ParametersHolder, FavoritesViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FavoritesViewModel {
        return FavoritesViewModel()
    }
}
