/*
 * Defines a closeable store of DownloadInfo records. It offers lookups by id, group, file, filter
 * and id list, and writes that save, replace or remove records. It also offers a counter, access
 * to settings and an optional per-item delegate.
 */
package app.downloads.store

import com.tonyodev.fetch2.database.DownloadInfo
import config.DownloadSettings
import core.DownloadCoordinator
import java.io.Closeable
import model.DownloadFilter

/**
 * Storage for [DownloadInfo] records.
 */
interface DownloadStore<T : DownloadInfo?> : Closeable {
    fun insertOrReplace(downloadInfo: T): Pair<T, Boolean>

    fun addListener(listener: DownloadCoordinator.Delegate.Listener)

    fun remove(downloadInfo: T)

    fun get(): List<T>

    fun getByGroup(groupId: Int): List<T>?

    operator fun get(id: Int): T?

    fun getByIds(ids: List<Int?>?): List<T>?

    fun getWithFilter(filter: DownloadFilter?): List<T>?

    fun getByFile(file: String?): T?

    fun clear()

    fun delete(downloadInfo: T?)

    fun getNext(): T?

    fun countAll(excludeCompleted: Boolean): Long

    fun save(downloadInfo: T)

    fun saveAll(downloads: List<T>?)

    fun replaceAll(downloads: ArrayList<T>)

    fun getSettings(): DownloadSettings

    /**
     * As a fun interface, it can be implemented by a lambda taking one possibly null item.
     */
    fun interface DownloadListener<T : DownloadInfo?> {
        fun onItem(item: T?)
    }

    val delegate: DownloadListener<T>?
}
