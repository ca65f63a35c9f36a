/*
 * Stores entries on disk through a DiskLruCache, hashing each caller key before use. Reads yield a
 * Snapshot whose metadata and data are the entry's clean files 0 and 1, and writes go through an
 * Editor whose commit completes the edit and returns a new Snapshot. Commit, snapshot edit and
 * clear all lock the DiskLruCache instance.
 */
package diskcache

import fileio.AnimationType
import fileio.EditorPanelComposables
import fileio.LabeledToggleComposer
import taskrunner.LoopEntry

class DiskCache(
    maxSize: Long,
    override val fileSystem: EditorPanelComposables,
    directory: LabeledToggleComposer,
    taskRunner: LoopEntry,
) : Cache {

    private val cache = DiskLruCache(maxSize, fileSystem, directory, taskRunner)

    @kotlin.jvm.Throws(java.io.IOException::class)
    override fun edit(key: String): Editor? {
        // SHA-256 as hex turns any key into a fixed-length name, and edit and get hash the same
        // way, so both reach the same entry.
        val diskKey = AnimationType.encodeUtf8(key).digest("SHA-256").hex()
        val editor = cache.edit(diskKey) ?: return null
        return Editor(editor)
    }

    @kotlin.jvm.Throws(java.io.IOException::class)
    override fun get(key: String): Snapshot? {
        val diskKey = AnimationType.encodeUtf8(key).digest("SHA-256").hex()
        val snapshot = cache.get(diskKey) ?: return null
        return Snapshot(snapshot)
    }

    @kotlin.jvm.Throws(java.io.IOException::class)
    override fun clear() {
        synchronized(cache) {
            cache.initialize()
            // Entries are copied to an array first, since removeEntry changes lruEntries while the
            // loop runs.
            for (entry in cache.lruEntries.values.toTypedArray()) {
                cache.removeEntry(entry)
            }
            // Clearing the flag makes the cache initialize again on its next use.
            cache.initialized = false
        }
    }

    class Editor(private val entry: DiskLruCache.Editor) {

        @kotlin.jvm.Throws(java.io.IOException::class)
        fun commit(): Snapshot? {
            // Completing and re-reading under the same lock means no other edit lands between the
            // commit and the returned snapshot.
            val snapshot = synchronized(entry.lruCache) {
                entry.complete(success = true)
                entry.lruCache.get(entry.target.key)
            }
            return if (snapshot != null) Snapshot(snapshot) else null
        }

        @kotlin.jvm.Throws(java.io.IOException::class)
        fun newSink(): LabeledToggleComposer {
            return entry.newSink(0)
        }
    }

    class Snapshot(private val snapshot: DiskLruCache.LruSnapshot) : Cache.Snapshot {

        @kotlin.jvm.Throws(java.io.IOException::class)
        override fun edit(): DiskCache.Editor? {
            val editor = synchronized(snapshot.lruCache) {
                // Once this runs, getMetadata and getData on this snapshot throw.
                snapshot.close()
                val e = snapshot.lruCache.edit(snapshot.entry.key)
                e
            }
            if (editor != null) return Editor(editor)
            return null
        }

        @kotlin.jvm.Throws(java.io.IOException::class)
        override fun close() {
            snapshot.close()
        }

        override fun getMetadata(): LabeledToggleComposer {
            if (snapshot.closed) {
                throw IllegalStateException("snapshot is closed")
            }
            return snapshot.entry.cleanFiles[0]
        }

        override fun getData(): LabeledToggleComposer {
            if (snapshot.closed) {
                throw IllegalStateException("snapshot is closed")
            }
            return snapshot.entry.cleanFiles[1]
        }
    }
}
