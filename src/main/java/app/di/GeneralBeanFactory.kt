package app.di

import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel

class GeneralBeanFactory : Function2<sg.a_2, og.a_2, GeneralViewModel> {
    override fun invoke(scope: sg.a_2, params: og.a_2): GeneralViewModel {
        // Resolves AssetLoader with no qualifier; params is never used.
        return GeneralViewModel(scope.a(AssetLoader::class, null))
    }
}
