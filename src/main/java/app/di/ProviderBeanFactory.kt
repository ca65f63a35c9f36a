/*
 * Koin factory creating ProjectsRepository with no dependencies; ModuleInstaller registers it as a
 * root-scope singleton.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.data.projects.ProjectsRepository

class ProviderBeanFactory : Function2<Scope, ParametersHolder, ProjectsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProjectsRepository {
        return ProjectsRepository()
    }
}
