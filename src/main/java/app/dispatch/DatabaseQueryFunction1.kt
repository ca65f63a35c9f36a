package app.dispatch

import androidx.sqlite.SQLiteConnection

/**
 * Queries of TemplateDaoImpl by kind: 1 counts the cached templates (the same query as
 * KoinModuleInitializer's kind 1, which stays out of the build with the editor's Koin module),
 * any other kind reads every cached template.
 */
class DatabaseQueryFunction1(private val kind: Int) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any {
        if (kind == 1) {
            val statement = connection.prepare("SELECT COUNT(*) FROM cached_templates")
            try {
                return if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
        return readTemplateRows(connection.prepare("SELECT * FROM cached_templates"))
    }
}
