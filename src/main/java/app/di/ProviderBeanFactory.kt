package app.di

import app.data.projects.ProjectsRepository

class ProviderBeanFactory : Function2<sg.a_2, og.a_2, ProjectsRepository> {
    override fun invoke(scope: sg.a_2, params: og.a_2): ProjectsRepository {
        // Needs nothing from the scope; params is ignored as well.
        return ProjectsRepository()
    }
}
