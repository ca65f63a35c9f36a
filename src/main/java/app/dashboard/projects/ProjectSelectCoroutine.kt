/*
 * Opens a saved project for editing. It loads the project as an "Edit" draft into the picker view
 * model, stores its id and draft folder on the projects view model, and launches the video editor
 * with the project's template, type and premium flag. Then it hides the picker and clears the
 * selection.
 */
package app.dashboard.projects

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.serial.ProjectsEntity
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel

suspend fun ProjectSelectCoroutine(
    project: ProjectsEntity,
    context: Context,
    isVisible: MutableState<Boolean>,
    selectedProject: MutableState<ProjectsEntity?>,
    filesViewModel: PelroLioSelectionViewModel,
    projectsViewModel: ProjectsDBViewModel
) {
    val projectId = project.id
    filesViewModel.loadDraft(action = "Edit", project)
    projectsViewModel.draftId = projectId
    val draftFolder = project.draftFolder
    projectsViewModel.currentName = draftFolder
    DebugLog.write("DB_LOG", "Selected projectId == $projectId")

    val template = project.templateCategory
    val projectType = project.projectType
    val isPremium = project.isPremium
    openVideoEditor(context, template, projectType, isPremium)
    // The picker is hidden and the selection cleared only after openVideoEditor returns, so they
    // stay set if the launch throws.
    isVisible.value = false
    selectedProject.value = null

}
