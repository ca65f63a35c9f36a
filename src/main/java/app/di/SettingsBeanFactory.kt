package app.di

import app.remote.templates.RepositoryV3
import app.remote.templates.TemplateRemoteRepository

class SettingsBeanFactory : Function2<sg.a_2, og.a_2, RepositoryV3> {
    /**
     * Depends on TemplateRemoteRepository resolved without qualifier; params is unused.
     */
    override fun invoke(scope: sg.a_2, params: og.a_2): RepositoryV3 {
        return RepositoryV3(scope.a(TemplateRemoteRepository::class, null))
    }
}
