/*
 * Builds file paths and HTTP range requests for downloads whose data sits in a temp directory as
 * one meta file plus numbered chunk files. All of these files are named by download ID. Rewriting
 * the meta file and cleaning up temp files both swallow every exception, so callers get no error
 * signal from either.
 */
package app.download2

import com.tonyodev.fetch2.Download
import core.DownloadRequests
import core.FileUtils
import java.io.RandomAccessFile

object FetchFileUtils {

    /**
     * For id 7 in /tmp this gives /tmp/7.meta.data.
     */
    fun metaFilePath(downloadId: Int, fileTempDir: String): String =
        "$fileTempDir/$downloadId.meta.data"

    /**
     * For id 7 and chunk 2 in /tmp this gives /tmp/7.2.data.
     */
    fun chunkFilePath(downloadId: Int, index: Int, fileTempDir: String): String =
        "$fileTempDir/$downloadId.$index.data"

    fun writeMetaFileLength(downloadId: Int, length: Int, fileTempDir: String) {
        var file: RandomAccessFile? = null
        try {
            val metaFile = FileUtils.getFile(metaFilePath(downloadId, fileTempDir))
            // Only an existing meta file is rewritten
            if (metaFile.exists()) {
                file = RandomAccessFile(metaFile, "rw")
                file.seek(0)
                // Truncating first leaves the file holding only the single 8-byte long, whatever
                // it held before.
                file.setLength(0)
                file.writeLong(length.toLong())
            }
        } catch (_: Exception) {
        } finally {
            try { file?.close() } catch (_: Exception) {}
        }
    }

    fun deleteTempFiles(downloadId: Int, fileTempDir: String) {
        try {
            val tempDir = java.io.File(fileTempDir)
            if (tempDir.exists()) {
                // Matches names that start with the ID and a dot, so for id 5 both 5.meta.data and
                // 5.0.data are deleted while 51.0.data stays.
                tempDir.listFiles()
                    ?.filter { it.nameWithoutExtension.startsWith("$downloadId.") }
                    ?.forEach { if (it.exists()) it.delete() }
            }
        } catch (_: Exception) {}
    }

    fun requestFor(download: Download, requestMethod: String): DownloadRequests.Request =
        buildRequest(download, -1, -1, requestMethod)

    fun defaultRequest(download: Download): DownloadRequests.Request =
        requestFor(download, "GET")

    fun buildRequest(
        download: Download,
        startBytes: Long,
        endBytes: Long,
        requestMethod: String = "GET",
    ): DownloadRequests.Request {
        // -1 marks an open bound: a start of -1 becomes 0 and an end of -1 leaves the range open,
        // so (-1, -1) gives bytes=0- and (100, 199) gives bytes=100-199.
        val start = if (startBytes == -1L) 0L else startBytes
        val end = if (endBytes == -1L) "" else endBytes.toString()
        // Works on a copy, so the download's own headers stay untouched and any Range header
        // already present is replaced.
        val headers = download.headers.toMutableMap().apply {
            put("Range", "bytes=$start-$end")
        }
        return DownloadRequests.Request(
            download.url,
            headers,
            download.file,
            FileUtils.getFileUri(download.file),
            requestMethod,
            download.extras,
        )
    }
}
