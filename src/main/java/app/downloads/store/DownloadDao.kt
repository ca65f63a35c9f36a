/*
 * Declares the queries and writes for stored DownloadInfo rows, with single-row and list variants
 * for update and delete.
 */
package app.downloads.store

import com.tonyodev.fetch2.database.DownloadInfo

interface DownloadDao {
    fun insert(downloadInfo: DownloadInfo): Long

    fun update(downloadInfo: DownloadInfo)

    fun updateAll(downloadInfoList: List<DownloadInfo>)

    fun delete(downloadInfo: DownloadInfo)

    fun deleteAll(downloadInfoList: List<DownloadInfo>)

    /**
     * Most list queries return a nullable ArrayList, so callers must handle null as well as empty;
     * getByIds alone is declared non-null.
     */
    fun getPending(): ArrayList<DownloadInfo>?

    fun getByGroup(group: Int): ArrayList<DownloadInfo>?

    fun get(index: Int): DownloadInfo?

    fun getByFile(file: String): DownloadInfo?

    fun get(): ArrayList<DownloadInfo>?

    fun getByIds(ids: MutableList<Int>): ArrayList<DownloadInfo>

    fun getActive(): ArrayList<DownloadInfo>?
}
