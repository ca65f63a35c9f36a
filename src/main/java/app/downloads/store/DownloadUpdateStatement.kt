/*
 * Provides the SQL text and binding used to rewrite an existing requests row from a DownloadInfo.
 * The twenty SET placeholders are bound exactly as in DownloadInsertStatement, and a twenty-first
 * binds the key for the WHERE clause.
 */
package app.downloads.store

import androidx.room.B_2
import androidx.room.f_2
import com.tonyodev.fetch2.database.DownloadInfo
import sqlite.BindableStatement

class DownloadUpdateStatement(database: B_2) : f_2(database) {
    override fun b(): String {
        // OR REPLACE means that if the new values clash with another row's unique constraint,
        // SQLite deletes that row rather than failing the update.
        return "UPDATE OR REPLACE `requests` SET `_id` = ?,`_namespace` = ?,`_url` = ?,`_file` = ?,`_group` = ?,`_priority` = ?,`_headers` = ?,`_written_bytes` = ?,`_total_bytes` = ?,`_status` = ?,`_error` = ?,`_network_type` = ?,`_created` = ?,`_tag` = ?,`_enqueue_action` = ?,`_identifier` = ?,`_download_on_enqueue` = ?,`_extras` = ?,`_auto_retry_max_attempts` = ?,`_auto_retry_attempts` = ? WHERE `_id` = ?"
    }

    /**
     * Binds the entries of the given [DownloadInfo] into the compiled statement.
     */
    override fun d(statement: BindableStatement, entity: Any?) {
        val info: DownloadInfo = entity as DownloadInfo
        // Positions 1 and 21 take the same value, so the _id written equals the _id matched and
        // the row keeps its key.
        statement.bindLong(1, info.b.toLong())
        statement.bindString(2, info.c)
        statement.bindString(3, info.d)
        statement.bindString(4, info.e)
        statement.bindLong(5, info.f.toLong())
        statement.bindLong(6, info.g.b.toLong())
        statement.bindString(7, JsonUtils.serializeHeaders(info.h))
        statement.bindLong(8, info.i)
        statement.bindLong(9, info.j)
        statement.bindLong(10, info.k.value.toLong())
        statement.bindLong(11, info.l.value.toLong())
        statement.bindLong(12, info.m.b.toLong())
        statement.bindLong(13, info.n)
        val str: String? = info.o
        // A null value sets _tag to SQL NULL instead of binding a string.
        if (str == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, str)
        }
        statement.bindLong(15, info.p.b.toLong())
        statement.bindLong(16, info.q)
        statement.bindLong(17, (if (info.r) 1 else 0).toLong())
        statement.bindString(18, JsonUtils.serializeExtras(info.s))
        statement.bindLong(19, info.t.toLong())
        statement.bindLong(20, info.u.toLong())
        // UPDATE BY PK
        statement.bindLong(21, info.b.toLong())
    }
}
