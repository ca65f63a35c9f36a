package database

import androidx.room.d_2
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

class SynchronizedOpenHelper constructor(
) : SupportSQLiteOpenHelper, d_2 {

    /**
     * Construction always throws, so no instance exists and none of the members below can be
     * reached.
     */
    init {
        throw NullPointerException()
    }

    override fun getDatabaseName(): String {
        throw NullPointerException()
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    override fun getWritableDatabase(): SupportSQLiteDatabase {
        throw NullPointerException()
    }

    @Synchronized
    override fun close() {
        throw NullPointerException()
    }

    override fun getDelegate(): SupportSQLiteOpenHelper? = null
}
