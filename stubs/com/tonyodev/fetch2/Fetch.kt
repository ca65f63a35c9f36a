// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves:
// the download client. Requests are really downloaded with HttpURLConnection on a worker thread;
// observers and callbacks are called on the main thread. A paused download keeps its bytes and
// goes on with a Range request when resumed.
package com.tonyodev.fetch2

import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2core.FetchObserver
import com.tonyodev.fetch2core.Func
import com.tonyodev.fetch2core.Reason
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Each instance keeps its downloads only in a map in memory and hands each enqueued or resumed
 * request straight to its thread pool, unlike Fetch, which stores its downloads in a database.
 */
interface Fetch {
    val namespace: String
    val isClosed: Boolean

    /**
     * Here func2 is kept and called on the main thread whenever the download later fails; in Fetch
     * it reports only a request that could not be enqueued.
     */
    fun enqueue(request: Request, func: Func<Request>? = null, func2: Func<Error>? = null): Fetch
    fun pause(id: Int): Fetch
    fun resume(id: Int): Fetch
    fun attachFetchObserversForDownload(downloadId: Int, vararg fetchObservers: FetchObserver<Download>): Fetch
    fun removeFetchObserversForDownload(downloadId: Int, vararg fetchObservers: FetchObserver<Download>): Fetch
    fun close()

    companion object Impl {
        fun getInstance(fetchConfiguration: FetchConfiguration): Fetch = FetchImpl(fetchConfiguration)
    }
}

private class DownloadInfo(override val request: Request) : Download {
    override val id get() = request.id
    override val url get() = request.url
    override val file get() = request.file
    @Volatile override var status = Status.NONE
    @Volatile override var error = Error.NONE
    @Volatile override var downloaded = 0L
    @Volatile override var total = -1L
    override val progress: Int
        get() = if (total > 0) ((downloaded * 100) / total).toInt() else if (status == Status.COMPLETED) 100 else -1
}

private class FetchImpl(private val configuration: FetchConfiguration) : Fetch {
    private val executor: ExecutorService = Executors.newFixedThreadPool(configuration.concurrentLimit.coerceAtLeast(1))
    private val mainHandler = Handler(Looper.getMainLooper())
    private val downloads = ConcurrentHashMap<Int, DownloadInfo>()
    private val observers = ConcurrentHashMap<Int, MutableList<FetchObserver<Download>>>()
    private val errorCallbacks = ConcurrentHashMap<Int, Func<Error>>()
    override val namespace get() = configuration.namespace
    @Volatile override var isClosed = false

    override fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?): Fetch {
        check(!isClosed) { "Fetch instance $namespace is closed" }
        val info = DownloadInfo(request)
        downloads[request.id] = info
        func2?.let { errorCallbacks[request.id] = it }
        info.status = Status.QUEUED
        notify(info, Reason.DOWNLOAD_QUEUED)
        func?.let { mainHandler.post { it.call(request) } }
        executor.execute { run(info) }
        return this
    }

    override fun pause(id: Int): Fetch {
        downloads[id]?.let { if (it.status == Status.QUEUED || it.status == Status.DOWNLOADING) it.status = Status.PAUSED }
        return this
    }

    override fun resume(id: Int): Fetch {
        val info = downloads[id] ?: return this
        if (info.status == Status.PAUSED && !isClosed) {
            info.status = Status.QUEUED
            notify(info, Reason.DOWNLOAD_RESUMED)
            executor.execute { run(info) }
        }
        return this
    }

    override fun attachFetchObserversForDownload(downloadId: Int, vararg fetchObservers: FetchObserver<Download>): Fetch {
        val list = observers.getOrPut(downloadId) { mutableListOf() }
        synchronized(list) { fetchObservers.forEach { if (it !in list) list.add(it) } }
        return this
    }

    override fun removeFetchObserversForDownload(downloadId: Int, vararg fetchObservers: FetchObserver<Download>): Fetch {
        observers[downloadId]?.let { list -> synchronized(list) { list.removeAll(fetchObservers.toSet()) } }
        return this
    }

    override fun close() {
        isClosed = true
        executor.shutdownNow()
    }

    private fun notify(info: DownloadInfo, reason: Reason) {
        val list = observers[info.id]?.let { synchronized(it) { it.toList() } } ?: return
        mainHandler.post { list.forEach { it.onChanged(info, reason) } }
    }

    private fun run(info: DownloadInfo) {
        if (info.status != Status.QUEUED || isClosed) return
        val target = File(info.file)
        var connection: HttpURLConnection? = null
        try {
            target.parentFile?.mkdirs()
            val already = if (target.exists() && info.downloaded > 0) target.length() else 0L
            connection = (URL(info.url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 20_000
                readTimeout = 20_000
                info.request.headers.forEach { (k, v) -> setRequestProperty(k, v) }
                if (already > 0) setRequestProperty("Range", "bytes=$already-")
            }
            val code = connection.responseCode
            if (code == HttpURLConnection.HTTP_NOT_FOUND) return fail(info, Error.HTTP_NOT_FOUND)
            if (code !in 200..299) return fail(info, Error.REQUEST_NOT_SUCCESSFUL)
            val append = code == HttpURLConnection.HTTP_PARTIAL && already > 0
            info.downloaded = if (append) already else 0L
            val length = connection.contentLengthLong
            info.total = if (length >= 0) info.downloaded + length else -1L
            info.status = Status.DOWNLOADING
            notify(info, Reason.DOWNLOAD_STARTED)
            var lastProgress = -1
            connection.inputStream.use { input ->
                FileOutputStream(target, append).use { output ->
                    val buffer = ByteArray(16 * 1024)
                    while (true) {
                        if (info.status == Status.PAUSED || isClosed) {
                            notify(info, Reason.DOWNLOAD_PAUSED)
                            return
                        }
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        info.downloaded += read
                        if (info.progress != lastProgress) {
                            lastProgress = info.progress
                            notify(info, Reason.DOWNLOAD_PROGRESS_CHANGED)
                        }
                    }
                }
            }
            if (info.downloaded == 0L) return fail(info, Error.EMPTY_RESPONSE_FROM_SERVER)
            info.total = info.downloaded
            info.status = Status.COMPLETED
            notify(info, Reason.DOWNLOAD_COMPLETED)
        } catch (e: UnknownHostException) {
            fail(info, Error.NO_NETWORK_CONNECTION)
        } catch (e: SocketTimeoutException) {
            fail(info, Error.CONNECTION_TIMED_OUT)
        } catch (e: java.io.FileNotFoundException) {
            fail(info, if (connection == null) Error.FILE_NOT_CREATED else Error.HTTP_NOT_FOUND)
        } catch (e: Exception) {
            fail(info, Error.UNKNOWN)
        } finally {
            connection?.disconnect()
        }
    }

    private fun fail(info: DownloadInfo, error: Error) {
        info.error = error
        info.status = Status.FAILED
        notify(info, Reason.DOWNLOAD_ERROR)
        errorCallbacks[info.id]?.let { mainHandler.post { it.call(error) } }
    }
}
