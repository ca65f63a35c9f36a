package database

import androidx.room.d_2
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Every member except getDelegate throws NullPointerException, and getDelegate returns null.
 */
class WrappedOpenHelper : SupportSQLiteOpenHelper, d_2 {

    override fun getDatabaseName(): String {
        throw NullPointerException()
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    override fun getWritableDatabase(): SupportSQLiteDatabase {
        throw NullPointerException()
    }

    override fun close() {
        throw NullPointerException()
    }

    override fun getDelegate(): SupportSQLiteOpenHelper? = null
}
