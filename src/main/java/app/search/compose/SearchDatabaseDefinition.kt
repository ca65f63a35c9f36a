package app.search.compose

import android.content.Context
import app.models.RecentItem
import com.melbemex.shortvideos.maker.templates.editor.local.db.AppDatabase
import kotlin.coroutines.ContinuationInterceptor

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
            // the same query and flag.
            val recentItem = second as RecentItem
            "$index-${recentItem.query}-${recentItem.isRecent}"
        }
        else -> {
            val scope = first as sg.a_2
            val context = scope.a(Context::class, null) as Context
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
            val builder = androidx.room.B_2.a_2(AppDatabase::class, absolutePath, applicationContext)
            builder.q = false
            builder.r = true
            builder.s = true
            builder.t_3 = O2.b_2()
            val dispatcher = Ze.b_2.e
            // Only one of an executor or a coroutine context may be set, and the context must
            // carry a dispatcher.
            if (builder.g != null || builder.h != null) {
                throw IllegalArgumentException("This builder has already been configured with an Executor. A RoomDatabase canonly be configured with either an Executor or a CoroutineContext.")
            }
            if (dispatcher[ContinuationInterceptor] == null) {
                throw IllegalArgumentException("It is required that the coroutine context contain a dispatcher.")
            }
            builder.u = dispatcher
            builder.b() as AppDatabase
        }
    }
}
