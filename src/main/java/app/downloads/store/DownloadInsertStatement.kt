/*
 * Provides the SQL text and parameter binding used to insert one DownloadInfo as a row of the
 * requests table: b() returns the statement and d() fills its twenty placeholders in column order.
 */
package app.downloads.store

import androidx.room.B_2
import androidx.room.g_2
import com.tonyodev.fetch2.database.DownloadInfo
import sqlite.BindableStatement

class DownloadInsertStatement(database: B_2) : g_2(database) {
    override fun b(): String {
        // OR ABORT makes an insert whose _id already exists fail instead of replacing the row.
        return "INSERT OR ABORT INTO `requests` (`_id`,`_namespace`,`_url`,`_file`,`_group`,`_priority`,`_headers`,`_written_bytes`,`_total_bytes`,`_status`,`_error`,`_network_type`,`_created`,`_tag`,`_enqueue_action`,`_identifier`,`_download_on_enqueue`,`_extras`,`_auto_retry_max_attempts`,`_auto_retry_attempts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Binds the entries of the given [DownloadInfo] into the compiled statement.
     */
    override fun d(statement: BindableStatement, entity: Any?) {
        // A null or non-DownloadInfo entity throws here before anything is bound.
        val info: DownloadInfo = entity as DownloadInfo
        statement.bindLong(1, info.b.toLong())
        statement.bindString(2, info.c)
        statement.bindString(3, info.d)
        statement.bindString(4, info.e)
        statement.bindLong(5, info.f.toLong())
        statement.bindLong(6, info.g.b.toLong())
        // Headers and extras are stored as JSON text, and an empty map becomes "{}".
        statement.bindString(7, JsonUtils.serializeHeaders(info.h))
        statement.bindLong(8, info.i)
        statement.bindLong(9, info.j)
        statement.bindLong(10, info.k.value.toLong())
        statement.bindLong(11, info.l.value.toLong())
        statement.bindLong(12, info.m.b.toLong())
        statement.bindLong(13, info.n)
        // Position 14, _tag, is the only column that may receive SQL NULL.
        val str: String? = info.o
        if (str == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, str)
        }
        statement.bindLong(15, info.p.b.toLong())
        statement.bindLong(16, info.q)
        // The boolean for _download_on_enqueue is stored as 1 or 0.
        statement.bindLong(17, (if (info.r) 1 else 0).toLong())
        statement.bindString(18, JsonUtils.serializeExtras(info.s))
        statement.bindLong(19, info.t.toLong())
        statement.bindLong(20, info.u.toLong())
    }
}
