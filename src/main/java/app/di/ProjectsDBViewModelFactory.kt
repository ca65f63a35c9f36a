/*
 * Supplies Koin's definition function for ProjectsDBViewModel: it casts both arguments to Scope
 * and ParametersHolder, then returns a new instance.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel

class ProjectsDBViewModelFactory : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        p1 as Scope
        p2 as ParametersHolder
        return ProjectsDBViewModel()
    }
}
