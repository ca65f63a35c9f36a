/*
 * Implements the same interfaces as SynchronizedOpenHelper, but it has no init block, so
 * construction succeeds and the NullPointerException surfaces at the first member access instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")  // Room's DelegatingOpenHelper is internal

package database

import androidx.room.DelegatingOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Every member throws NullPointerException; delegate, non-null in Room's DelegatingOpenHelper,
 * throws instead of returning null.
 */
class WrappedOpenHelper : SupportSQLiteOpenHelper, DelegatingOpenHelper {

    override val databaseName: String
        get() = throw NullPointerException()

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    override val writableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    override val readableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    override fun close() {
        throw NullPointerException()
    }

    override val delegate: SupportSQLiteOpenHelper
        get() = throw NullPointerException()
}
