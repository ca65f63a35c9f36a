package com.melbemex.shortvideos.maker.templates.editor.features.composing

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

/** Job 9: on a picked video, the editor's Stickers tool opens the sheet of the backend's stickers; a picked one becomes a layer on the preview, and its sheet's menu acts on it: flip, opacity, border, background and duration. */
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
        // A picked 4 s video, from the dashboard as a user does.
        val editor = EditorExportTest.openEditorOnPickedVideo()
        // The stickers load with an endless progress ring: frames follow the looper's clock.
        ShadowChoreographer.setPaused(true)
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

        // Border: a style chip and a swatch of the border sheet change the sticker's border, Done closes the sheet.
        assertTrue(AppDriver.tap(editor, "Border"))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(10) { "Dashed" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "Dashed"))
        AppDriver.settle(500)
        assertTrue(AppDriver.tap(editor, "#FF0000"))
        AppDriver.settle(500)
        assertTrue(AppDriver.tap(editor, "Done"))
        assertTrue(AppDriver.settleUntil(10) { editor.uiStateControlsViewModel.selectedOption.value == Pair(null, false) })
        editor.stickerViewModel().stickersReadOnly.value.single().let { assertEquals("Dashed" to "#FF0000", it.borderType to it.borderColor) }

        // Background: a swatch of the colour and slider sheet colours the sticker's background; "None" clears it again.
        assertTrue(AppDriver.tap(editor, "Background"))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(10) { "None" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "#0000FF"))
        AppDriver.settle(500)
        assertEquals("#0000FF", editor.stickerViewModel().selectedSticker.value!!.backgroundColor)
        assertTrue(AppDriver.tap(editor, "None"))
        AppDriver.settle(500)
        assertEquals(null, editor.stickerViewModel().selectedSticker.value!!.backgroundColor)
        assertTrue(AppDriver.tap(editor, "#0000FF"))
        AppDriver.settle(500)
        assertTrue(AppDriver.tap(editor, "Done"))
        assertTrue(AppDriver.settleUntil(10) { editor.uiStateControlsViewModel.selectedOption.value == Pair(null, false) })
        editor.stickerViewModel().stickersReadOnly.value.single().let { assertEquals("#0000FF" to 1f, it.backgroundColor to it.backgroundOpacity) }

        // Duration: dragging the start of the sheet's range and Done move the sticker's start later; its end stays at the project's end.
        val total = editor.pelroLioViewModel.getTotalDuration()
        assertTrue(AppDriver.tap(editor, "Duration"))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(10) { AppDriver.texts(editor).any { "Range start" in it } })
        assertTrue(AppDriver.drag(editor, "Range start"))
        AppDriver.settle(500)
        assertTrue(AppDriver.tap(editor, "Done"))
        assertTrue(AppDriver.settleUntil(10) { !editor.uiStateControlsViewModel.isDurationBottomSheetEnabled.value })
        val timed = editor.stickerViewModel().stickersReadOnly.value.single()
        assertTrue("$total: ${timed.startTime}..${timed.endTime}", timed.startTime!! > 0f && timed.endTime == total.toFloat())
    }
}
