/*
 * Opens a saved project for editing: it loads the project as an edit draft, stores its id and
 * draft folder on the projects database model, then either shows the picker or opens the video
 * editor.
 */
package app.dashboard.projects

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.serial.ProjectsEntity
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel

internal suspend fun EditNodeSelection(
        project: ProjectsEntity,
        context: Context,
        pickerVisible: MutableState<Boolean>,
        selectedProject: MutableState<ProjectsEntity?>,
        filesModel: PelroLioSelectionViewModel,
        projectsDb: ProjectsDBViewModel) {
    filesModel.loadDraft("Edit", project)
    projectsDb.draftId = project.id
    projectsDb.currentName = project.draftFolder
    DebugLog.write("DB_LOG", "Selected projectId == " + project.id)

    // While the files model reports processing, the editor is not opened; the project is kept in
    // selectedProject and the picker is shown instead.
    if (filesModel.isProcessing.value) {
        selectedProject.value = project
        pickerVisible.value = true
    } else {openVideoEditor(context, project.templateCategory, project.projectType, project.isPremium)}
}
