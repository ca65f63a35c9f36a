package app.di

import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel

class StickersBeanFactory : Function2<sg.a_2, og.a_2, StickersDataViewModel> {
    /**
     * Resolves AssetLoader with no qualifier; params is never used.
     */
    override fun invoke(scope: sg.a_2, params: og.a_2): StickersDataViewModel {
        return StickersDataViewModel(scope.a(AssetLoader::class, null))
    }
}
