/*
 * Uploads a recorded video and a JSON document together as one multipart POST from a WorkManager
 * coroutine worker, shown to the user as a foreground notification. doWork reads both file paths
 * from the input data and stops early if either file is missing. It then creates the notification
 * channel and goes foreground at 0% before sending anything. While bytes go out, the onUpload
 * callback passes percentages to buildProgressNotification through setForeground, throttled by a
 * shared timestamp. Once the request ends, showResultNotification posts a separate message.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import java.io.File
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppSettings

/**
 * Each run expects the input keys "video_path" and "json_data", and each must name an existing
 * file; every failure path returns Result.failure(), so WorkManager does not retry.
 */
class VideoUploadWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    // A long-lived client can be a class member or even a singleton for better performance.
    private val uploadClient by lazy { HttpClient(CIO) {
        // Set a high timeout for potentially long upload requests.
        install(HttpTimeout) {
            // The limit covers the whole request, including sending the video body, so a slow
            // upload past two minutes ends in one of the catch branches.
            requestTimeoutMillis = 120_000L // 2 minutes
        }
        install(Logging) {
            logger = Logger.DEFAULT
            // ALL logs headers and bodies of every request and response this client makes.
            level = LogLevel.ALL
        }
    } }

    /**
     * Runs on Dispatchers.IO because reading both files and the request happen inside this block.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val videoPath = inputData.getString("video_path") ?: return@withContext Result.failure()

        val jsonPath = inputData.getString("json_data") ?: return@withContext Result.failure()


        val videoFile = File(videoPath)
        val jsonFile = File(jsonPath)
        if (!videoFile.exists()) {

            "4- Video file not found: $videoPath"
            return@withContext Result.failure()
        }

        if (!jsonFile.exists()) {

            "4- JSON file not found: $jsonPath"
            return@withContext Result.failure()
        }
 var jsonString = jsonFile.readText()
        // Flattens the JSON to one line before it becomes a form field, for example "{\n \"a\":
        // 1\n}" becomes "{ \"a\": 1}". Newlines inside string values are removed too.
        jsonString = jsonString.trim().replace("\n","").replace("\r","")


        // --- Create the notification channel *before* setting foreground ---
        val channel = NotificationChannel("upload_channel_high", "Video Uploads", NotificationManager.IMPORTANCE_HIGH)
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel has to exist before the first setForeground call below, because the
        // notification is built against this id.
        manager.createNotificationChannel(channel)

        // Initial foreground notification
        setForeground(buildProgressNotification(0))

        try {
            val formData = formData {
                append("type", "video")
                append("response",jsonString)
                // readBytes loads the whole video into memory, so the file size is bounded by the
                // app's heap.
                append("file", videoFile.readBytes(), Headers.build {
                    append(HttpHeaders.ContentType, "video/mp4")
                    // The filename is "template" followed by Date().toString(), so it contains
                    // spaces and colons and changes every second.
                    append(HttpHeaders.ContentDisposition, "filename=\"${"template"+Date().toString()}\"")
                    append("resolution","1920x1080")
                })
            }

            val totalBytes = videoFile.length()
            // A mutable box lets the upload lambda keep its last-update time between calls;
            // starting at 0 makes the first callback always refresh the notification.
            val lastUpdate = kotlin.jvm.internal.Ref.LongRef().apply { element = 0L }

            // The address is AppSettings.appId with the path appended directly, so that value has
            // to carry the full base address, including its trailing separator.
            val response: HttpResponse = uploadClient.post("${AppSettings.appId}v3/templates/store") {
                // Removing any preset type leaves the multipart body to supply its own
                // Content-Type with the boundary.
                headers.remove(HttpHeaders.ContentType)
                setBody(MultiPartFormDataContent(formData))
                onUpload { bytesSent, contentLength ->
                    if (contentLength != null && contentLength > 0) {
                        // Example: 3,500,000 of 10,000,000 bytes sent gives (3,500,000 × 100) /
                        // 10,000,000 = 35.
                        val percent = ((bytesSent * 100) / contentLength).toInt().coerceIn(0, 100)
                        val now = System.currentTimeMillis()
                        // Update notification at most twice a second
                        if (now - lastUpdate.element > 500) {
                            setForeground(buildProgressNotification(percent))
                            lastUpdate.element = now
                        }
                    }
                }
            }

            // Only 2xx statuses count as success; other statuses produce a failure notice with the
            // status description.
            if (response.status.isSuccess()) {
                val responseBody = response.bodyAsText()

                // Extract the status URL from the JSON response
                val urlRegex = """"status_url"\s*:\s*"([^"]*)"""".toRegex()
                // Group 1 is the text between the quotes after "status_url"; it is null when the
                // key is absent.
                val statusUrl = urlRegex.find(responseBody)?.groupValues?.get(1)

                showResultNotification("Upload completed successfully!")
                Result.success()
            } else {
                val errorBody = response.bodyAsText()
                val errorMessage = "Upload failed: ${response.status.description}"

                showResultNotification(errorMessage)
                Result.failure()
            }

        } catch (e: ClientRequestException) {

            Result.failure()
        } catch (e: IOException) {
            val errorMessage = "Upload error: ${e.message}"

            showResultNotification(errorMessage)
            Result.failure()
        } catch (e: CancellationException) {
            // Rethrown so WorkManager can stop the coroutine; otherwise the generic Exception
            // branch below would swallow the cancellation.
            throw e
        } catch (e: Exception) {
            val errorMessage = "Upload error: ${e.message}"

            showResultNotification(errorMessage)
            Result.failure()
        } finally {
            // Runs on every exit from the try, including failure and cancellation.
            uploadClient.close()
        }
    }

    /**
     * Recreates the channel so the call works without depending on doWork's earlier setup; id 1
     * makes each call replace the same notification.
     */
    private fun buildProgressNotification(progress: Int): ForegroundInfo {
        val channelId = "upload_channel_high"
        val channel = NotificationChannel(channelId, "Video Uploads", NotificationManager.IMPORTANCE_HIGH)
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(applicationContext, channelId).apply {
            setContentTitle("Uploading video")
            setContentText("Progress: $progress%")
            // Android's built-in upload icon
            setSmallIcon(android.R.drawable.stat_sys_upload)
            setOngoing(true)
            setOnlyAlertOnce(true) // Prevents sound/vibration on every progress update
            // Determinate bar with a maximum of 100, so progress is the percentage itself.
            setProgress(100, progress, false)
        }.build()

        // For API 34 (Android 14) and higher, we must specify the foreground service type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            // Passes no service type on versions below API 34.
            ForegroundInfo(1, notification, 0)
        }
    }

    private fun showResultNotification(message: String) {
        val channelId = "upload_channel_high"

        val notification = NotificationCompat.Builder(applicationContext, channelId).apply {
            setContentTitle("Video Upload")
            setContentText(message)
            setSmallIcon(android.R.drawable.stat_sys_upload_done)
            setAutoCancel(true) // This makes the notification dismiss when clicked
        }.build()

        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A separate id keeps this message visible after the worker ends and its foreground
        // notification with id 1 is removed.
        manager.notify(1002, notification) // Use a different ID for the result
    }
}
