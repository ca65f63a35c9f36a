package app.di

import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SearchFilterViewModel

class SearchFilterBeanFactory : Function2<sg.a_2, og.a_2, SearchFilterViewModel> {
    override fun invoke(scope: sg.a_2, params: og.a_2): SearchFilterViewModel {
        // Resolves AssetLoader with no qualifier; params is never used here.
        return SearchFilterViewModel(scope.a(AssetLoader::class, null))
    }
}
