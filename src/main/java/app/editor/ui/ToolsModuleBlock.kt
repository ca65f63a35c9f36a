package app.editor.ui

import app.data.projects.ProjectsDao
import app.search.compose.SearchDaoDefinition
import app.search.compose.SearchDatabaseDefinition
import com.melbemex.shortvideos.maker.templates.editor.local.db.AppDatabase
import org.koin.core.module.Module

/**
 * The module body of the local database that the project and search features share: the Room
 * database and its projects DAO, one instance each. An argument other than a Module throws
 * ClassCastException.
 */
class ToolsModuleBlock(@Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as Module).run {
            single<AppDatabase>(definition = { SearchDatabaseDefinition(1).invoke(this, it) as AppDatabase })
            single<ProjectsDao>(definition = { SearchDaoDefinition(1).invoke(this, it) as ProjectsDao })
        }
        return Unit
    }
}
