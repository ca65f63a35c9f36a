package app.util

import androidx.room.RoomDatabase
import com.melbemex.shortvideos.maker.templates.editor.local.db.AppDatabase
import locator.ServiceLocator

object DatabaseFactory : () -> RoomDatabase {
    /**
     * Each call looks up AppDatabase from ServiceLocator; nothing is cached here.
     */
    override fun invoke(): RoomDatabase {
        return ServiceLocator.get(AppDatabase::class.java)
    }
}
