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

/** Job 9: the editor's Text tool opens the text box, and Done puts the typed text on the preview as a layer. */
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
}
