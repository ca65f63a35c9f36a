package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 9: the editor's Stickers tool opens the sheet of the backend's stickers; a picked one becomes a layer on the preview, and its sheet's menu acts on it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorStickerLayerTest {
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun pickedStickerBecomesALayerOnThePreview() {
        AppDriver.startBackend()
        // The stickers load with an endless progress ring: frames follow the looper's clock.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val editor = AppDriver.start(
            Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", "Create").putExtra("isPremium", false)
        ) as VideoEditingActivity
        AppDriver.settle()
        assertTrue(AppDriver.tap(editor, "Editor tool stickers"))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(30) { "Nature" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "Sticker Image"))
        AppDriver.settle(2000)

        val layer = editor.stickerViewModel().stickersReadOnly.value.single()
        assertEquals("files/sticker_star.png", layer.imageUrl!!.substringAfterLast("8391/"))
        assertEquals(layer, editor.stickerViewModel().selectedSticker.value)
        assertFalse(editor.uiStateControlsViewModel.isProjectStickerSheetVisible.value)
        val shown = AppDriver.texts(editor)
        assertTrue(shown.toString(), "Nature" !in shown && "Sticker Image" in shown)

        // The selected sticker's sheet: Flip X flips the layer, Opacity opens its control in the editor's panel.
        assertTrue(shown.toString(), AppDriver.tap(editor, "Flip X"))
        AppDriver.settle(500)
        assertTrue(editor.stickerViewModel().stickersReadOnly.value.single().flipX)
        assertTrue(AppDriver.tap(editor, "Opacity"))
        AppDriver.settle(500)
        assertEquals(Pair("Opacity", true), editor.uiStateControlsViewModel.selectedOption.value)
        assertTrue(AppDriver.texts(editor).toString(), "Change sticker opacity" in AppDriver.texts(editor))
    }
}
