package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer
import app.ai.models.AiPromptSlot
import app.coins.CoinManager
import app.media.serial.FileSelectionModel
import app.models2.AiPrompt
import app.remote.templates.MiniTemplate
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AiUnifiedOrchestratorViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Job 19: with coins granted, the AI template screen's run goes through the orchestrator to the
 * backend, the steps dialog shows while it waits, the video is saved, the coins are charged and
 * the editor opens with the result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AiTemplateGenerationTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    private fun photo(screen: Activity): FileSelectionModel {
        val file = File(screen.cacheDir, "face.png")
        Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 60)) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        return FileSelectionModel("Image", file.path, "file://${file.path}", 0.0)
    }

    @Test
    fun generationRunsThroughTheBackendAndOpensTheResultInTheEditor() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<AppClass>()
        app.ensureUiInitialized("test")
        val prompt = AiPrompt("portrait", "Person", "Restyle the person as a painted portrait.", "image_to_video",
            "Check that the photo shows one person's face.", "Keep the face recognisable.", "1", 1, listOf("portrait"))
        val template = MiniTemplate(templateId = "tpl_010", title = "Painted Portrait", templateType = "ai-runpod",
            activationVersion = 30, coins = 10, aiPrompts = listOf(prompt))
        val koin = GlobalContext.get()
        koin.get<DashboardViewModel>().selectMiniTemplate(0, template)
        val screen = AppDriver.start(Intent(app, AiTemplateActivity::class.java))
        AppDriver.settle(1000)
        CoinManager.saveCoins(screen, 25)

        val orchestrator = koin.get<AiUnifiedOrchestratorViewModel>()
        val picked = koin.get<PelroLioSelectionViewModel>()
        val slots = listOf(listOf(AiPromptSlot(0, prompt, photo(screen))))
        runBlocking {
            runAiGeneration(
                picked, orchestrator, screen, slots, template, mutableStateListOf(), screen, mutableStateOf(false), "20",
                mutableStateOf(true), mutableStateOf(false), koin.get<UIStateControlsViewModel>(), mutableStateOf(null),
                mutableStateOf<ExoPlayer?>(null), mutableStateOf(false)
            )
        }

        var sawProgress = false
        assertTrue(AppDriver.settleUntil(120) {
            sawProgress = sawProgress || orchestrator.progressState.value is app.ai.models.GenerationState.Progress
            shadowOf(screen).peekNextStartedActivity() != null
        })
        assertTrue(sawProgress)
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(VideoEditingActivity::class.java.name, editor.component!!.className)
        assertEquals("AiTemplate", editor.getStringExtra("videoProjectType"))
        assertEquals(5, CoinManager.getAvailableCoins(screen))

        val saved = picked.getClipFilesFlow().value.single()
        assertTrue(saved.isAiGeneratedFile)
        assertEquals(File(screen.filesDir, "MelbemexAi/Videos"), File(saved.path).parentFile)
        assertTrue(File(saved.path).length() > 0)
    }
}
