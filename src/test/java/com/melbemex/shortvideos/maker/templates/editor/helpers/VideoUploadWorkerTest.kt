/*
 * Runs the upload worker end to end under Robolectric, against the backend that AppDriver starts
 * before the test and stops after it, when Koin is also stopped. The test writes a video file and
 * a small JSON file into the cache directory and passes both paths as the worker's input. It then
 * enqueues the work through WorkManager, polls until the work finishes, and reads the stored
 * record back from the backend over HTTP.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL

/** The upload worker sends the video and its JSON to the backend, which stores them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VideoUploadWorkerTest {
    /**
     * This is a getter, so each use fetches the application context of the current test run.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before fun start() {
        AppDriver.startBackend()
    }
    @After fun stop() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun uploadReachesTheBackend() {
        // Each byte is its index wrapped to a byte value. Only the length, 4096, is checked later,
        // as the stored record's size.
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val json = File(app.cacheDir, "clip.json").apply { writeText("{\n  \"title\": \"My clip\"\n}") }
        val request = OneTimeWorkRequest.Builder(VideoUploadWorker::class.java)
            .setInputData(workDataOf("video_path" to video.path, "json_data" to json.path)).build()
        val manager = WorkManager.getInstance(app)
        // This blocks until the enqueue operation completes, so the first getWorkInfoById call
        // finds the request.
        manager.enqueue(request).result.get()
        var state = WorkInfo.State.ENQUEUED
        // Polls at most 200 times, 50 ms apart, idling the main looper between reads so that work
        // posted to it can run. If the work never finishes, the last state read is what the
        // assertion checks.
        for (i in 0 until 200) {
            state = manager.getWorkInfoById(request.id).get()!!.state
            if (state.isFinished) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        val stored = URL("http://127.0.0.1:8391/v3/templates/store/up_1").readText()
        assertTrue(stored, stored.contains("\"size\":4096") && stored.contains("My clip"))
    }
}
