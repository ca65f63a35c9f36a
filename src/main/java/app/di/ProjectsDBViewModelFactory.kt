package app.di

import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel

/**
 * Arguments are only type-checked. Every call returns a new ProjectsDBViewModel.
 */
class ProjectsDBViewModelFactory : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        p1 as sg.a_2
        p2 as og.a_2
        return ProjectsDBViewModel()
    }
}
