package com.melbemex.shortvideos.maker.templates.editor.local.db.projects

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import app.media.serial.ProjectsEntity
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.data.projects.ProjectsRepository
import app.dispatch.AmplitudaErrorHandler
import app.util.DebugLog

class ProjectsDBViewModel : BaseViewModel(), KoinComponent {

    /**
     * Resolved from Koin on the first call only. SYNCHRONIZED makes concurrent first callers share
     * one repository.
     */
    private val repositoryLazy by lazy(SYNCHRONIZED) { get<ProjectsRepository>() }
    fun projectsRepository() = repositoryLazy

    val draftsFlow = MutableStateFlow<List<ProjectsEntity>>(emptyList())
    val foldersFlow = MutableStateFlow<List<ProjectsEntity>>(emptyList())
    val loadingState = mutableStateOf(true)

    /**
     * Serializes every DB write made through this view model, so inserts and updates never
     * interleave.
     */
    private val mutex = Mutex()

    init {
        // Flow that is created but never kept
        MutableStateFlow(emptyList<Any>())
    }

    val pendingItems = arrayListOf<ProjectsEntity>()
    val savingState = MutableStateFlow(false)

    var draftId = -1L
    var currentName = ""

    /**
     * Returns the new row id, or -1 if the insert throws. The error is reported, not rethrown.
     */
    suspend fun insertDraft(project: ProjectsEntity): Long {
        return try {
            mutex.withLock {
                DebugLog.write("DB_LOG", "Insert-Draft=${project.projectStatus} ${project.draftFolder}")
                projectsRepository().insertProject(project)
            }
        } catch (e: Exception) {
            AmplitudaErrorHandler.reportError("insert to DB, ", e.message, "DB_LOG")
            -1L
        }
    }

    /**
     * Saves the selection as a project. An edit of the loaded draft (draftId set) updates that row
     * under its name; anything else is inserted as "Project - n", n being the current folder count.
     * thumbnailUri is the saved video the project points at, if any. Returns whether a row was
     * written (an insert that fails gives false; update failures are only reported).
     */
    suspend fun saveProject(
        templateId: String,
        selection: PelroLioSelectionViewModel,
        thumbnailUri: Uri?,
        projectType: String,
        projectStatus: String,
        templateCategory: String,
        isEdit: Boolean,
    ): Boolean {
        val editing = isEdit && draftId != -1L
        val name = if (editing) currentName else "Project - ${foldersFlow.value.size}"
        val project = selection.buildProject(
            if (editing) draftId else 0L, name, templateId, thumbnailUri?.toString(),
            projectType, projectStatus, templateCategory,
        )
        return if (editing) {
            updateProject(project)
            true
        } else {
            insertDraft(project) != -1L
        }
    }

    /**
     * Failures here and in the two updates below are reported and swallowed. Callers get no result
     * or exception either way.
     */
    suspend fun updateProject(project: ProjectsEntity) {
        try {
            mutex.withLock {
                DebugLog.write(
                    "DB_LOG",
                    "Update-Draft=For Key: ${project.id}, Folder:${project.draftFolder}, ${project.projectStatus} "
                )
                projectsRepository().getProjectDao().updateProject(project)
            }
        } catch (e: Exception) {
            AmplitudaErrorHandler.reportError("update to DB, ", e.message, "DB_LOG")
        }
    }

    suspend fun updateProjectDuplication(id: Long, isDuplicated: Boolean) {
        try {
            mutex.withLock {
                DebugLog.write("DB_LOG", "Update-Draft=For Key: $id, Folder:$isDuplicated")
                projectsRepository().getProjectDao().updateDuplicated(id, isDuplicated)
            }
        } catch (e: Exception) {
            AmplitudaErrorHandler.reportError("update to DB, ", e.message, "DB_LOG")
        }
    }

    suspend fun updateProjectName(id: Long, name: String) {
        try {
            mutex.withLock {
                DebugLog.write("DB_LOG", "Update-Draft=For Key: $id, Folder:$name")
                projectsRepository().getProjectDao().updateDraftFolder(id, name)
            }
        } catch (e: Exception) {
            AmplitudaErrorHandler.reportError("update to DB, ", e.message, "DB_LOG")
        }
    }

    /** While true the projects screen rescans the saved videos of the gallery. */
    val galleryRefreshFlow = MutableStateFlow(true)

    /** Reads the saved projects once into draftsFlow. */
    suspend fun fetchProjects() {
        draftsFlow.value = projectsRepository().getProjectDao().getDatabase().first()
    }

    /** Deletes the project's row and drops it from draftsFlow. */
    fun deleteProject(project: ProjectsEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            mutex.withLock { projectsRepository().getProjectDao().deleteRow(project) }
            draftsFlow.value = draftsFlow.value.filter { it.id != project.id }
        }
    }

    /** Deletes the projects whose saved video is videoUri (a saved video that can no longer be read). */
    suspend fun deleteProjectByVideoUri(videoUri: String) {
        val gone = projectsRepository().getProjectDao().getDatabase().first().filter { it.createdUri == videoUri }
        mutex.withLock { gone.forEach { projectsRepository().getProjectDao().deleteRow(it) } }
        draftsFlow.value = draftsFlow.value.filter { it.createdUri != videoUri }
    }
}
