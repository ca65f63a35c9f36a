package app.templates.db

import androidx.compose.foundation.lazy.layout.v0_2
import app.templates.TemplateEntity

/**
 * kind 0 inserts argument through the receiver DAO; any other kind restores state. receiver,
 * argument and input must match kind or the casts throw.
 */
class TemplateCacheLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val dao = receiver as TemplateDaoImpl
                val template = argument as TemplateEntity
                val connection = input as L2.b_2
                val adapter = dao.insertAdapter
                // INSERT OR REPLACE replaces a conflicting row instead of failing. The column
                // order must match TemplateInserter's indices.
                val statement = connection.H0(
                    "INSERT OR REPLACE INTO `cached_templates` (`templateId`,`categoryId`,`categoryName`,`lastAccessed`,`templateJson`) VALUES (?,?,?,?,?)"
                )
                // use closes the statement even when a call inside throws.
                statement.use {
                    adapter.h(it, template)
                    it.F0()
                }
                return Unit
            }
            else -> {
                val registry = receiver as u0.j_2
                val stateHolder = argument as u0.e_2
                val restored = input as Map<String, List<Any?>>
                return v0_2(registry, restored, stateHolder)
            }
        }
    }
}
