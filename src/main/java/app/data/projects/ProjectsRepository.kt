/*
 * Wraps the injected ProjectsDao; insertProject inserts a row, logs the returned id under DB_LOG,
 * and returns that id to the caller.
 */
package app.data.projects

import app.media.serial.ProjectsEntity
import app.util.DebugLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProjectsRepository : KoinComponent {

    private val dao: ProjectsDao by inject()

    fun getProjectDao(): ProjectsDao = dao

    suspend fun insertProject(project: ProjectsEntity): Long {
        val recordId = getProjectDao().insertRow(project)
        DebugLog.write("DB_LOG", "New record added = $recordId")
        return recordId
    }

}
