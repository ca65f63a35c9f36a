package app.di

import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

class DashboardBeanFactory : Function2<sg.a_2, og.a_2, DashboardViewModel> {
    override fun invoke(scope: sg.a_2, params: og.a_2): DashboardViewModel {
        // Resolves AssetLoader with no qualifier; params is never used.
        return DashboardViewModel(scope.a(AssetLoader::class, null))
    }
}
