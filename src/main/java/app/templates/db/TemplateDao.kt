/*
 * Defines the suspending contract for reading, counting, writing and pruning cached template rows;
 * TemplateDaoImpl supplies the Room-backed implementation.
 */
package app.templates.db

import app.templates.TemplateEntity

interface TemplateDao {

    suspend fun getCategoryTemplates(categoryId: String): TemplateEntity?

    suspend fun getAllTemplates(): List<TemplateEntity>

    suspend fun getCachedCategories(): Int

    suspend fun insertTemplate(template: TemplateEntity)

    suspend fun clearAllTemplates()

    suspend fun deleteCategory(categoryId: String)

    suspend fun deleteOldestTemplates(count: Int)
}
