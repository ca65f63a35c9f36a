package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The editor's Effects tool opens the sheet of the backend's effects; a tapped effect is applied to the project. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorEffectsTest {
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun tappedEffectIsAppliedToTheProject() {
        AppDriver.startBackend()
        // The sheet shimmers while the effects load: frames follow the looper's clock.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val editor = AppDriver.start(
            Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", "Create").putExtra("isPremium", false)
        ) as VideoEditingActivity
        AppDriver.settle()
        assertTrue(AppDriver.tap(editor, "Slideshow sheet animation label"))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(30) { "RGB Shake" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "RGB Shake"))
        AppDriver.settle(2000)

        val project = editor.pelroLioViewModel.buildProject(0, "draft", "", null, "Create", "draft", "")
        assertEquals(listOf("RGB_SHAKE"), project.effectLayers!!.map { it.shaderKey })
        assertEquals("Glitch", editor.uiStateControlsViewModel.effectsStatus.value)
        // The applied effect is listed above the grid, under its category.
        assertTrue(AppDriver.texts(editor).count { it == "RGB Shake" } >= 2)

        // The applied effect opens its settings, from the effect's parameter ranges; removing it
        // empties the project's effects and brings the grid back.
        assertTrue(AppDriver.tap(editor, "RGB Shake"))
        AppDriver.settle(2000)
        assertTrue(AppDriver.texts(editor).toString(), listOf("Intensity", "Frequency", "Speed").all { it in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "\u2715"))
        AppDriver.settle(2000)
        assertEquals(0, editor.pelroLioViewModel.buildProject(0, "draft", "", null, "Create", "draft", "").effectLayers!!.size)
        assertEquals(AppDriver.texts(editor).toString(), 1, AppDriver.texts(editor).count { it == "RGB Shake" })
    }
}
