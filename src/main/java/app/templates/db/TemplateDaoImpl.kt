/*
 * Implements the template DAO on a Room database by packaging each operation as a function object
 * and running it through Room's performSuspending, which supplies the SQLite connection. Reads
 * cast the function's untyped result to the declared return type, and writes discard it. The
 * nested inserter binds a TemplateEntity to the five upsert columns and is exposed so the kind-0
 * TemplateCacheLambda can reuse it.
 */
package app.templates.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.dispatch.CachedTemplateFunction1
import app.dispatch.DatabaseQueryFunction1
import app.editor.slider.MultiActionFunction
import app.functions.DeleteCategoryFunction
import app.templates.TemplateEntity

/**
 * Every method wraps its work in a function object passed to performSuspending. Reads pass true, false and
 * writes pass false, true.
 */
@Suppress("UNCHECKED_CAST")
class TemplateDaoImpl(val database: RoomDatabase) : TemplateDao {

    /**
     * Built once in init; the insert path in TemplateCacheLambda prepares its own statement and
     * uses only this adapter's bind.
     */
    val insertAdapter: TemplateInserter

    init {
        insertAdapter = TemplateInserter()
    }

    override suspend fun getCategoryTemplates(categoryId: String): TemplateEntity? {
        val query = CachedTemplateFunction1(categoryId, 1)
        return performSuspending(database, true, false, query)
    }

    override suspend fun deleteOldestTemplates(count: Int) {
        val query = ClearOldTemplatesLambda(count)
        performSuspending(database, false, true, query)
    }

    override suspend fun getAllTemplates(): List<TemplateEntity> {
        val query = DatabaseQueryFunction1(2)
        return performSuspending(database, true, false, query) as List<TemplateEntity>
    }

    override suspend fun getCachedCategories(): Int {
        val query = DatabaseQueryFunction1(1)
        return performSuspending(database, true, false, query) as Int
    }

    override suspend fun clearAllTemplates() {
        val query = MultiActionFunction(5)
        performSuspending(database, false, true, query)
    }

    override suspend fun deleteCategory(categoryId: String) {
        val query = DeleteCategoryFunction(categoryId, 1)
        performSuspending(database, false, true, query)
    }

    override suspend fun insertTemplate(template: TemplateEntity) {
        // Passes this DAO as the receiver so the lambda can reach insertAdapter.
        val query = TemplateCacheLambda(0, this, template)
        performSuspending(database, false, true, query)
    }

    class TemplateInserter : EntityInsertAdapter<TemplateEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `cached_templates` (`templateId`,`categoryId`,`categoryName`,`lastAccessed`,`templateJson`) VALUES (?,?,?,?,?)"

        /**
         * Parameter positions follow the column order in createQuery: 1 templateId, 2 categoryId,
         * 3 categoryName, 4 lastAccessed, 5 templateJson; the two nullable category fields bind
         * SQL NULL when absent.
         */
        override fun bind(statement: SQLiteStatement, entity: TemplateEntity) {
            statement.bindText(1, entity.templateId)
            val categoryId = entity.categoryId
            if (categoryId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, categoryId)
            }
            val categoryName = entity.categoryName
            if (categoryName == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, categoryName)
            }
            statement.bindLong(4, entity.lastAccessed)
            statement.bindText(5, entity.templateJson)
        }
    }
}
