package app.di

import app.api2.TemplateApi

class RepositoryBeanFactory : Function2<sg.a_2, og.a_2, TemplateApi> {
    override fun invoke(scope: sg.a_2, params: og.a_2): TemplateApi {
        // Builds TemplateApi from the scope's unqualified ad.f_2 binding; params unused.
        return TemplateApi(scope.a(ad.f_2::class, null))
    }
}
