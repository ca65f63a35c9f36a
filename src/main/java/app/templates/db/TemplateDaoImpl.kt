package app.templates.db

import H2.b_2
import androidx.room.RoomDatabase
import app.dispatch.CachedTemplateFunction1
import app.dispatch.DatabaseQueryFunction1
import app.editor.slider.MultiActionFunction
import app.functions.KoinModuleInitializer
import app.functions.CategoryArgFunction1
import app.templates.TemplateEntity
import B2.f_2

/**
 * Every method wraps its work in a function object passed to b_2.c. Reads pass true, false and
 * writes pass false, true.
 */
@Suppress("UNCHECKED_CAST")
class TemplateDaoImpl(val database: RoomDatabase) : TemplateDao {

    /**
     * Created once and reused by every insertTemplate call through TemplateCacheLambda.
     */
    val insertAdapter: TemplateInserter

    init {
        insertAdapter = TemplateInserter()
    }

    override suspend fun getCategoryTemplates(categoryId: String): List<TemplateEntity> {
        val query = CachedTemplateFunction1(categoryId, 1)
        // Unchecked cast: a wrong element type only fails when an element is used.
        return b_2.c(database, query, true, false) as List<TemplateEntity>
    }

    override suspend fun deleteOldestTemplates(count: Int) {
        val query = ClearOldTemplatesLambda(count)
        b_2.c(database, query, false, true)
    }

    override suspend fun getAllTemplates(): List<TemplateEntity> {
        val query = DatabaseQueryFunction1(2)
        return b_2.c(database, query, true, false) as List<TemplateEntity>
    }

    override suspend fun getCachedCategories(): List<Pair<String, String>> {
        val query = KoinModuleInitializer(1)
        return b_2.c(database, query, true, false) as List<Pair<String, String>>
    }

    override suspend fun clearAllTemplates() {
        val query = MultiActionFunction(5)
        b_2.c(database, query, false, true)
    }

    override suspend fun deleteCategory(categoryId: String) {
        val query = CategoryArgFunction1(categoryId, 1)
        b_2.c(database, query, false, true)
    }

    override suspend fun insertTemplate(template: TemplateEntity) {
        val query = TemplateCacheLambda(0, this, template)
        b_2.c(database, query, false, true)
    }

    /**
     * Indices 1 to 5 follow the INSERT column order: templateId, categoryId, categoryName,
     * lastAccessed, templateJson.
     */
    class TemplateInserter : f_2() {
        override fun h(statement: L2.d_2, any: Any) {
            val entity = any as TemplateEntity
            statement.U0(1, entity.templateId)
            val categoryId = entity.categoryId
            // Only categoryId and categoryName may be null and take a separate branch.
            if (categoryId == null) {
                statement.n(2)
            } else {
                statement.U0(2, categoryId)
            }
            val categoryName = entity.categoryName
            if (categoryName == null) {
                statement.n(3)
            } else {
                statement.U0(3, categoryName)
            }
            statement.e(4, entity.lastAccessed)
            statement.U0(5, entity.templateJson)
        }
    }
}
