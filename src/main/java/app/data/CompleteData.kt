package app.data

import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import kotlinx.coroutines.flow.first

/**
 * Loads the saved projects into the view model: the project list and the dashboard's recent
 * projects strip, then marks the load complete (savingState), which replaces the placeholders.
 */
suspend fun loadCompleteData(projectsDb: ProjectsDBViewModel) {
    val projects = projectsDb.projectsRepository().getProjectDao().getDatabase().first()
    projectsDb.draftsFlow.value = projects
    projectsDb.foldersFlow.value = projects
    projectsDb.savingState.value = true
}
