/*
 * Dispatches on kind between two unrelated jobs behind one Function1 shape. Kind 0 treats receiver
 * as the DAO, argument as a TemplateEntity and input as a SQLite connection, and upserts that row
 * through the DAO's insert adapter; any other kind builds a LazySaveableStateHolder from a
 * registry and a restored map and points it at the given state holder. The file-level suppression
 * lets it reach internal Compose members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.templates.db

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.sqlite.SQLiteConnection
import app.templates.TemplateEntity

class TemplateCacheLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // The casts are unchecked, so a kind paired with the wrong receiver, argument or input
        // fails with ClassCastException.
        when (kind) {
            0 -> {
                val dao = receiver as TemplateDaoImpl
                val template = argument as TemplateEntity
                val connection = input as SQLiteConnection
                val adapter = dao.insertAdapter
                val statement = connection.prepare(
                    "INSERT OR REPLACE INTO `cached_templates` (`templateId`,`categoryId`,`categoryName`,`lastAccessed`,`templateJson`) VALUES (?,?,?,?,?)"
                )
                // use closes the statement even if step throws; INSERT OR REPLACE overwrites a
                // conflicting row instead of failing.
                statement.use {
                    adapter.bind(it, template)
                    it.step()
                }
                return Unit
            }
            else -> {
                val registry = receiver as SaveableStateRegistry?
                val stateHolder = argument as SaveableStateHolder
                val restored = input as Map<String, List<Any?>>
                return LazySaveableStateHolder(registry, restored).apply { wrappedHolder = stateHolder }
            }
        }
    }
}
