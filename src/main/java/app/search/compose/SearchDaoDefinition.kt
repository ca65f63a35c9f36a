/*
 * Behaves in two ways, chosen by kind. Kind 0 turns an index and a RecentItem into a row key. Any
 * other kind resolves AppDatabase from the Koin scope passed as the first argument and returns its
 * projectDao.
 */
package app.search.compose

import app.models.RecentItem
import com.melbemex.shortvideos.maker.templates.editor.local.db.AppDatabase
import org.koin.core.scope.Scope

class SearchDaoDefinition(private val kind: Int) :
    Function2<Any?, Any?, Any> {
    override fun invoke(
        first: Any?,
        second: Any?
    ): Any = when (kind) {
        0 -> {
            // Key of a search item row (the item's name is its query text)
            val index = first as Int
            // Index 3 with name "cats" and isRecent false gives the key "3-cats-false". An
            // argument of the wrong type throws ClassCastException.
            val recentItem = second as RecentItem
            "$index-${recentItem.name}-${recentItem.isRecent}"
        }
        else -> {
            val scope = first as Scope
            scope.get<AppDatabase>(AppDatabase::class, null).projectDao()
        }
    }

}
