package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaCodec
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.File

/**
 * On a picked video, the editor's Stickers tool opens the sheet of the backend's stickers; a picked one becomes a
 * layer drawn on the preview, and its sheet's menu acts on it: flip, opacity, border, background and duration. The
 * export draws it into the frames of its time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [EditorExportTextLayerTest.BlackVideo::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorStickerLayerTest {
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
        ShadowMediaCodec.clearCodecs()
    }

    /** Pixels of [colour] in the upper half of the window, where the preview is. */
    private fun previewPixels(editor: VideoEditingActivity, colour: (Int, Int, Int) -> Boolean): Int {
        val shot = File(editor.cacheDir, "preview.png").also { AppDriver.shot(editor, it) }.let { BitmapFactory.decodeFile(it.path) }
        return (0 until shot.height / 2).sumOf { y -> (0 until shot.width).count { x -> shot.getPixel(x, y).let { colour(Color.red(it), Color.green(it), Color.blue(it)) } } }
    }
    private val yellow = { r: Int, g: Int, b: Int -> r > 200 && g in 160..235 && b < 120 }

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

        // The preview draws the sticker's picture (the backend's yellow square).
        assertTrue(AppDriver.settleUntil(10) { previewPixels(editor, yellow) > 2000 })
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
        // The preview draws it within its red border.
        assertTrue(previewPixels(editor) { r, g, b -> r > 200 && g < 60 && b < 60 } > 50)

        // Duration: the sheet's range spans the picked 4 s video; its start moved to 1.5 s (as a screen reader sets a
        // slider) shows in its label, and Done sets the sticker's start, its end staying at the video's end.
        assertEquals(4.0, editor.pelroLioViewModel.getTotalDuration(), 0.0)
        val roots = editor.window.decorView.let { generateSequence(listOf(it)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten() }
        fun under(node: SemanticsNode) = generateSequence(listOf(node)) { n -> n.flatMap { it.children }.ifEmpty { null } }.flatten()
        fun nodes() = roots.filterIsInstance<ViewRootForTest>().flatMap { under(it.semanticsOwner.unmergedRootSemanticsNode) }
        // The menu row scrolled on to its Duration item, as a finger does.
        nodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null && under(it).any { c -> "Flip X" in c.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            .config[SemanticsActions.ScrollBy].action!!.invoke(300f, 0f)
        AppDriver.settle(500)
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Duration"))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(10) { AppDriver.texts(editor).any { "Range start" in it } })
        val thumb = nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.any { d -> "Range start" in d } == true }
        assertTrue(thumb.config[SemanticsActions.SetProgress].action!!.invoke(1.5f))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(10) { "1.5s" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "Done"))
        assertTrue(AppDriver.settleUntil(10) { !editor.uiStateControlsViewModel.isDurationBottomSheetEnabled.value })
        editor.stickerViewModel().stickersReadOnly.value.single().let { assertEquals(1.5f to 4f, it.startTime to it.endTime) }
        // At the preview's 0 s the sticker is out of its time: the preview no longer draws it.
        assertTrue(AppDriver.settleUntil(10) { previewPixels(editor, yellow) == 0 })

        // The export: the sticker's colours are in the frames of its time (2 s and 3 s of the four one-second frames) and in no other.
        val copy = ShadowMediaCodec.CodecConfig(FRAME, FRAME) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder("video/avc", copy)
        ShadowMediaCodec.addEncoder("video/avc", copy)
        EditorExportTest.exportAsFreeUser(editor)
        // Robolectric draws no frames on its own: the window is drawn at each step, as the screen draws it, so that the
        // sticker's picture is recorded for the export to take.
        assertTrue(AppDriver.settleUntil(60) { previewPixels(editor, yellow); AppDriver.hasStarted(editor) })
        val exported = editor.filesDir.listFiles()!!.single { it.name.startsWith("Video-") && it.name.endsWith(".mp4") }.readBytes()
        val chroma = SIZE * SIZE / 4
        val coloured = (0 until EditorExportTest.FRAMES).map { i ->
            (0 until chroma).count { (exported[i * FRAME + SIZE * SIZE + it].toInt() and 0xFF) !in 100..156 || (exported[i * FRAME + SIZE * SIZE + chroma + it].toInt() and 0xFF) !in 100..156 }
        }
        assertTrue(coloured.toString(), coloured[0] == 0 && coloured[1] == 0 && coloured[2] > 100 && coloured[3] > 100)
    }

    /** An exit that runs past the frame's edge ("Trail", halfway, from the right edge) carries the exported sticker on beyond it. */
    @Test
    fun exportedStickerMovesOnPastTheFramesEdge() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val bitmap = android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888)
        val sticker = editor.models.StickerLayer(posX = 1f, animationName = "Trail", startTime = 0f, endTime = 2f)
        val settings = app.export.text.StickerOverlayPairs.StickerOverlay(context, sticker, bitmap, 1000, 1000, 1f, 0f, 1f, 20L, 2020L, bitmap)
            .getOverlaySettings(1_520_000L)
        val centre = settings.backgroundFrameAnchor.first - settings.overlayFrameAnchor.first * 0.4f * settings.scale.first
        assertEquals(1f + 75f * context.resources.displayMetrics.density / 1000f * 2f, centre, 1e-4f)
    }

    private companion object {
        const val SIZE = EditorExportTextLayerTest.SIZE
        const val FRAME = EditorExportTextLayerTest.FRAME
    }
}
