package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

        // Duration: the sheet's range spans the picked 4 s video; its start moved to 1.5 s (as a screen reader sets a
        // slider) shows in its label, and Done sets the sticker's start, its end staying at the video's end.
        assertEquals(4.0, editor.pelroLioViewModel.getTotalDuration(), 0.0)
        assertTrue(AppDriver.tap(editor, "Duration"))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(10) { AppDriver.texts(editor).any { "Range start" in it } })
        val roots = editor.window.decorView.let { generateSequence(listOf(it)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten() }
        val thumb = roots.filterIsInstance<ViewRootForTest>().flatMap { generateSequence(listOf(it.semanticsOwner.unmergedRootSemanticsNode)) { n -> n.flatMap { it.children }.ifEmpty { null } }.flatten() }
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.any { d -> "Range start" in d } == true }
        assertTrue(thumb.config[SemanticsActions.SetProgress].action!!.invoke(1.5f))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(10) { "1.5s" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "Done"))
        assertTrue(AppDriver.settleUntil(10) { !editor.uiStateControlsViewModel.isDurationBottomSheetEnabled.value })
        editor.stickerViewModel().stickersReadOnly.value.single().let { assertEquals(1.5f to 4f, it.startTime to it.endTime) }
    }
}
