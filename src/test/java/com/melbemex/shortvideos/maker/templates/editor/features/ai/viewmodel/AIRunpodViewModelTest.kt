package com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.media.serial.FileSelectionModel
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** An AI run sends the picked photo to the backend and saves the video it makes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AIRunpodViewModelTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    private fun photo(): FileSelectionModel {
        val file = File(context.cacheDir, "face.png")
        Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 60)) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        return FileSelectionModel("Image", file.path, "file://${file.path}", 0.0)
    }

    private fun awaitEnd(model: AIRunpodViewModel): AiTaskState {
        val end = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < end) {
            val state = model.uiStateView.value
            if (state is AiTaskState.Error || model.resultFileView.value != null) return state
            AppDriver.settle(1000)
        }
        return model.uiStateView.value
    }

    @Test
    fun generationGoesThroughTheBackendToASavedVideo() {
        // Koin starts as the first activity comes up.
        (context as AppClass).ensureUiInitialized("test")
        val model = GlobalContext.get().get<AIRunpodViewModel>()
        val picked = photo()
        model.startProcessingRunpod(context, "Painted Portrait", listOf("portrait"),
            "Check that the photo shows one person's face.", "Restyle the person as a painted portrait.",
            "Keep the face recognisable.", picked)

        val state = awaitEnd(model)
        assertEquals(AiTaskState.AllCompleted, state)
        val result = model.resultFileView.value!!
        assertTrue(result.isAiGeneratedFile)
        assertEquals("Video", result.fileType)
        val video = File(result.path)
        assertEquals(File(context.filesDir, "MelbemexAi/Videos"), video.parentFile)
        assertTrue(video.length() > 0)
    }
}
