/*
 * Deletes the count least recently accessed rows from cached_templates on the given connection,
 * binding count as the LIMIT and closing the statement even if stepping throws.
 */
package app.templates.db

import androidx.sqlite.SQLiteConnection

class ClearOldTemplatesLambda(private val count: Int) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? {
        val statement = connection.prepare(
            "DELETE FROM cached_templates WHERE templateId IN (SELECT templateId FROM cached_templates ORDER BY lastAccessed ASC LIMIT ?)"
        )
        try {
            statement.bindLong(1, count.toLong())
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }
}
