package app.search.compose

import org.koin.core.scope.Scope
import android.content.Context
import app.models.RecentItem
import com.melbemex.shortvideos.maker.templates.editor.local.db.AppDatabase
import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import kotlinx.coroutines.Dispatchers

/**
 * Kind 0 builds a lazy-list row key; any other kind builds the database.
 */
class SearchDatabaseDefinition(private val kind: Int) :
    Function2<Any?, Any?, Any> {
    override fun invoke(
        first: Any?,
        second: Any?
    ): Any = when (kind) {
        0 -> {
            // Key of a recent search row
            val index = first as Int
            // Index leads the key because lazy lists reject duplicate keys, and two rows can share
            // the same name and flag.
            val recentItem = second as RecentItem
            "$index-${recentItem.name}-${recentItem.isRecent}"
        }
        else -> {
            val scope = first as Scope
            val context = scope.get(Context::class, null) as Context
            val databasePath = context.getDatabasePath("local_projects.db")
            val applicationContext = context.applicationContext
            val absolutePath = databasePath.absolutePath
            // A blank path or ':memory:' is refused; in-memory databases need their own builder.
            if (absolutePath.isBlank()) {
                throw IllegalArgumentException("Cannot build a database with empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder().")
            }
            if (absolutePath == ":memory:") {
                throw IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder().")
            }
            val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, absolutePath)
            // Destructive fallback on every version change, downgrades included, dropping all tables.
            builder.fallbackToDestructiveMigration(true)
            builder.setDriver(AndroidSQLiteDriver())
            // Queries run on the IO dispatcher.
            builder.setQueryCoroutineContext(Dispatchers.IO)
            builder.build()
        }
    }
}
