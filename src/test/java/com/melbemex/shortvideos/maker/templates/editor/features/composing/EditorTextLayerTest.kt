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
import org.robolectric.annotation.GraphicsMode
import android.graphics.BitmapFactory
import java.io.File

/** The editor's Text tool opens the text box, and Done puts the typed text on the preview as a layer. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorTextLayerTest {
    @After fun tearDown() {
        org.koin.core.context.stopKoin()
    }

    @Test
    fun textToolAddsALayerShownOnThePreview() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // As the dashboard's create action starts it.
        val editor = AppDriver.start(
            Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", "Create").putExtra("isPremium", false)
        ) as VideoEditingActivity
        AppDriver.settle()
        // The Text tool of the bottom bar.
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Font make"))
        AppDriver.settle(2000)
        assertTrue(AppDriver.type(editor, "Hello layer"))
        AppDriver.settle(1000)
        assertTrue(AppDriver.tap(editor, "Done"))
        AppDriver.settle(2000)

        val layers = editor.getTextViewModel().textLayers.value
        assertEquals(listOf("Hello layer"), layers.map { it.content })
        assertTrue(!editor.uiStateControlsViewModel.isTextEditingEnabled.value.first)
        assertTrue(AppDriver.texts(editor).toString(), "Hello layer" in AppDriver.texts(editor))
    }

    /** Red (#f44336) pixels in the upper half of the window, where the preview is. */
    private fun redPixels(editor: VideoEditingActivity, name: String): Int {
        val shot = File(editor.cacheDir, name).also { AppDriver.shot(editor, it) }.let { BitmapFactory.decodeFile(it.path) }
        var count = 0
        for (y in 0 until shot.height / 2) for (x in 0 until shot.width) {
            val p = shot.getPixel(x, y)
            if (Math.abs(android.graphics.Color.red(p) - 0xf4) < 12 && Math.abs(android.graphics.Color.green(p) - 0x43) < 12 && Math.abs(android.graphics.Color.blue(p) - 0x36) < 12) count++
        }
        return count
    }

    /**
     * The new layer's panel opens under the preview; its colour sheet's red swatch turns the layer
     * red, and the preview draws it red; its animation sheet sets the layer's entrance.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun textPanelColourChangesTheLayer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val editor = AppDriver.start(
            Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", "Create").putExtra("isPremium", false)
        ) as VideoEditingActivity
        AppDriver.settle()
        assertTrue(AppDriver.tap(editor, "Font make"))
        AppDriver.settle(2000)
        assertTrue(AppDriver.type(editor, "Hello layer"))
        assertTrue(AppDriver.tap(editor, "Done"))
        // The panel: the layer's pill and the text toolbar.
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(20) { "Ui color" in AppDriver.texts(editor) })
        val before = redPixels(editor, "text-white.png")
        assertTrue(AppDriver.tap(editor, "Ui color", exact = true))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(20) { "Color #f44336" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "Color #f44336", exact = true))
        assertTrue(AppDriver.settleUntil(20) { editor.getTextViewModel().textLayers.value.single().fontColor == "#f44336" })
        // The sheet closes and the toolbar is back; the preview draws the text in red.
        assertTrue(AppDriver.settleUntil(20) { "Ui color" in AppDriver.texts(editor) })
        val after = redPixels(editor, "text-red.png")
        assertTrue("red pixels before $before, after $after", after > before + 20)
        // Its animation sheet gives the layer an entrance.
        assertTrue(AppDriver.tap(editor, "Animation", exact = true))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(20) { "Zoom In" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "Zoom In", exact = true))
        assertTrue(AppDriver.settleUntil(20) { editor.getTextViewModel().textLayers.value.single().animationIn?.name == "Zoom In" })
    }
}
