/*
 * Each invocation returns the AppDatabase registered with Koin, typed as RoomDatabase.
 */
package app.util

import androidx.room.RoomDatabase
import com.melbemex.shortvideos.maker.templates.editor.local.db.AppDatabase
import org.koin.java.KoinJavaComponent

object DatabaseFactory : () -> RoomDatabase {
    override fun invoke(): RoomDatabase {
        return KoinJavaComponent.get(AppDatabase::class.java)
    }
}
