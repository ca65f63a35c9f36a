/*
 * Implements Room's delegating open helper and SupportSQLiteOpenHelper with members that all throw
 * NullPointerException. Because init throws too, construction fails before any member can run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")  // Room's DelegatingOpenHelper is internal

package database

import androidx.room.DelegatingOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

class SynchronizedOpenHelper constructor(
) : SupportSQLiteOpenHelper, DelegatingOpenHelper {

    init {
        throw NullPointerException()
    }

    override val databaseName: String
        get() = throw NullPointerException()

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    override val writableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    override val readableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    @Synchronized
    override fun close() {
        throw NullPointerException()
    }

    override val delegate: SupportSQLiteOpenHelper
        get() = throw NullPointerException()
}
