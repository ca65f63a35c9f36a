/*
 * Koin factory that builds StickersDataViewModel, resolving its AssetLoader from the calling scope
 * with no qualifier; the parameters holder goes unused.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel

class StickersBeanFactory : Function2<Scope, ParametersHolder, StickersDataViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): StickersDataViewModel {
        return StickersDataViewModel(scope.get(AssetLoader::class, null))
    }
}
