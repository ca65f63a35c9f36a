/*
 * Trims the memory caches of three Coil loaders, then deletes the newest half of the cached
 * entries in each cache folder and returns the bytes freed. Files that share the name part before
 * the first dot form one entry. Entries are ordered newest first by FileModifiedComparator, and
 * the first half, rounded up, is deleted.
 */
package app.prefs

import android.content.Context
import coil.ImageLoader
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import java.io.File

class ClearNewestHalfCachesTask(
    private val context: Context
) {
    fun execute(): Long {
        val loaders = listOf(
            AppClass.StartupHelper.getGifLoader(),
            AppClass.videoFrameLoaderLazy.value,
            AppClass.imageLoaderLazy.value
        )
        for (it in loaders)
            (it as ImageLoader).memoryCache?.trimMemory(10)

        var freedBytes = 0L

        for (dir in CacheDirectories.getCacheDirectories(context)) {
            val cacheFiles = dir.listFiles()?.filter {
                // Skips files whose names start with journal or end in .tmp; a folder that cannot
                // be listed is skipped entirely.
                it.isFile && !it.name.startsWith("journal") && !it.name.endsWith(".tmp")
            } ?: continue

            val groupedByKey = cacheFiles.groupBy {
                // For example, abc.0 and abc.1 both group under the key abc and are deleted
                // together.
                it.name.substringBefore('.')
            }

            val groupedCacheFiles = groupedByKey.values
                .sortedWith(FileModifiedComparator())

            // (n + 1) / 2 rounds up: 5 groups delete 3, 1 group deletes 1, and 0 groups delete
            // none.
            val filesToDelete = groupedCacheFiles.take((groupedCacheFiles.size + 1) / 2)

            for (files in filesToDelete) {
                for (file in files) {
                    // The length is read before the delete because a deleted file reports 0; only
                    // successful deletes are counted.
                    val fileSize = file.length()
                    if (file.delete()) {
                        freedBytes += fileSize
                    }
                }
            }
        }

        return freedBytes
    }

    // Orders file groups newest first by the latest modification time in each group.
    private class FileModifiedComparator : Comparator<List<File>> {
        override fun compare(o1: List<File>, o2: List<File>): Int {
            // maxOf throws on an empty list, but groupBy never produces an empty group.
            val lastModified1 = o1.maxOf { it.lastModified() }
            val lastModified2 = o2.maxOf { it.lastModified() }
            return lastModified2.compareTo(lastModified1)
        }
    }
}
