/*
 * Turns a prepared cached_templates query into TemplateEntity rows; CachedTemplateFunction1 keeps
 * the first, DatabaseQueryFunction1 the whole list.
 */
package app.dispatch

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import app.templates.TemplateEntity

/**
 * Reads every row of a `cached_templates` query into entities; the statement is closed after.
 */
internal fun readTemplateRows(statement: SQLiteStatement): List<TemplateEntity> {
    // The finally closes the statement even if a column lookup or a row read throws.
    try {
        // Indexes are found once by name, so the query's column order doesn't matter; a missing
        // column throws.
        val idIndex = getColumnIndexOrThrow(statement, "templateId")
        val categoryIdIndex = getColumnIndexOrThrow(statement, "categoryId")
        val categoryNameIndex = getColumnIndexOrThrow(statement, "categoryName")
        val lastAccessedIndex = getColumnIndexOrThrow(statement, "lastAccessed")
        val jsonIndex = getColumnIndexOrThrow(statement, "templateJson")
        val rows = mutableListOf<TemplateEntity>()
        while (statement.step()) {
            // Only categoryId and categoryName are checked for SQL NULL.
            rows.add(
                TemplateEntity(
                    templateId = statement.getText(idIndex),
                    categoryId = if (statement.isNull(categoryIdIndex)) null else statement.getText(categoryIdIndex),
                    categoryName = if (statement.isNull(categoryNameIndex)) null else statement.getText(categoryNameIndex),
                    lastAccessed = statement.getLong(lastAccessedIndex),
                    templateJson = statement.getText(jsonIndex),
                ),
            )
        }
        // No matching rows give an empty list.
        return rows
    } finally {
        statement.close()
    }
}
