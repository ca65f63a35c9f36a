/*
 * Behaves in two ways, chosen by kind. Kind 0 builds the same index-name-isRecent row key as
 * SearchDaoDefinition. Any other kind builds the Room AppDatabase stored as local_projects.db: it
 * takes Context from the Koin scope, resolves the file's absolute path, rejects a blank or
 * ":memory:" path, and configures the builder before building.
 */
package app.search.compose

import android.content.Context
import app.models.RecentItem
import com.melbemex.shortvideos.maker.templates.editor.local.db.AppDatabase
import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import kotlinx.coroutines.Dispatchers
import org.koin.core.scope.Scope

class SearchDatabaseDefinition(private val kind: Int) :
    Function2<Any?, Any?, Any> {
    override fun invoke(
        first: Any?,
        second: Any?
    ): Any = when (kind) {
        0 -> {
            // Key of a recent search row
            val index = first as Int
            val recentItem = second as RecentItem
            "$index-${recentItem.name}-${recentItem.isRecent}"
        }
        else -> {
            val scope = first as Scope
            val context = scope.get<Context>(Context::class, null)
            // getDatabasePath gives the file's location in the app's databases directory, and its
            // absolute path is used as the database name.
            val databasePath = context.getDatabasePath("local_projects.db")
            val applicationContext = context.applicationContext
            val absolutePath = databasePath.absolutePath
            if (absolutePath.isBlank()) {
                throw IllegalArgumentException("Cannot build a database with empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder().")
            }
            if (absolutePath == ":memory:") {
                throw IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder().")
            }
            val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, absolutePath)
            // A schema change without a migration drops and recreates every table.
            builder.fallbackToDestructiveMigration(dropAllTables = true)
            builder.setDriver(AndroidSQLiteDriver())
            val dispatcher = Dispatchers.IO
            // Room runs its queries in the coroutine context of the IO dispatcher rather than on
            // the caller's thread.
            builder.setQueryCoroutineContext(dispatcher)
            // Each call with a non-zero kind builds a new database instance, and nothing in this
            // method caches it.
            builder.build()
        }
    }
}
