/*
 * Koin factory for RepositoryV3, wrapping the scope's unqualified TemplateRemoteRepository;
 * ModuleInstaller registers it as a root-scope singleton.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.templates.RepositoryV3
import app.remote.templates.TemplateRemoteRepository

class SettingsBeanFactory : Function2<Scope, ParametersHolder, RepositoryV3> {
    override fun invoke(scope: Scope, params: ParametersHolder): RepositoryV3 {
        return RepositoryV3(scope.get(TemplateRemoteRepository::class, null))
    }
}
