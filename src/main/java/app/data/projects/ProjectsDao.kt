/*
 * Five suspend writes on single projects, plus one Flow that streams the whole project list.
 */
package app.data.projects

import app.media.serial.ProjectsEntity
import kotlinx.coroutines.flow.Flow

/**
 * Access to the `projects` table; ProjectsDaoImpl carries the SQL.
 */
interface ProjectsDao {
    suspend fun insertRow(entity: ProjectsEntity): Long

    suspend fun deleteRow(entity: ProjectsEntity)

    suspend fun updateProject(entity: ProjectsEntity)

    suspend fun updateDuplicated(projectId: Long, isDuplicated: Boolean)

    suspend fun updateDraftFolder(projectId: Long, draftFolderName: String)

    /**
     * Callers that need one snapshot, as loadCompleteData does, take the Flow's first emission.
     */
    fun getDatabase(): Flow<List<ProjectsEntity>>
}
