package app.functions

import androidx.sqlite.SQLiteConnection

/**
 * Write of TemplateDaoImpl.deleteCategory: removes the cached templates of [categoryId]; the kind
 * is the one its caller passes (1).
 */
class DeleteCategoryFunction(
    private val categoryId: String,
    private val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare("DELETE FROM cached_templates WHERE categoryId = ?").use {
            it.bindText(1, categoryId)
            it.step()
        }
    }
}
