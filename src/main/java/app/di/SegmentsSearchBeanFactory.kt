package app.di

import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel

class SegmentsSearchBeanFactory : Function2<sg.a_2, og.a_2, SegmentsSearchViewModel> {
    override fun invoke(scope: sg.a_2, params: og.a_2): SegmentsSearchViewModel {
        // Resolves AssetLoader with no qualifier; params is never used here.
        return SegmentsSearchViewModel(scope.a(AssetLoader::class, null))
    }
}
