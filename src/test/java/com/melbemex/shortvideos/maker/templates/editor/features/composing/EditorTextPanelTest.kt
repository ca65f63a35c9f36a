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
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * The text layer's panel. Its Stroke entry, its Delete and the editor's close (a class of its
 * own: a second text-box start in EditorTextLayerTest's run found the box closed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorTextPanelTest {
    @After fun tearDown() {
        org.koin.core.context.stopKoin()
    }

    /** Pixels near [rgb] in the upper half of the window, where the preview is. */
    private fun pixels(editor: VideoEditingActivity, name: String, rgb: Int): Int {
        val shot = File(editor.cacheDir, name).also { AppDriver.shot(editor, it) }.let { BitmapFactory.decodeFile(it.path) }
        var count = 0
        for (y in 0 until shot.height / 2) for (x in 0 until shot.width) {
            val p = shot.getPixel(x, y)
            if (Math.abs(android.graphics.Color.red(p) - (rgb shr 16 and 255)) < 12 && Math.abs(android.graphics.Color.green(p) - (rgb shr 8 and 255)) < 12 && Math.abs(android.graphics.Color.blue(p) - (rgb and 255)) < 12) count++
        }
        return count
    }

    /** Swipes the text toolbar (the scrolling row holding "Ui color") along until [entry] shows. */
    private fun scrollToolbarTo(editor: VideoEditingActivity, entry: String): Boolean {
        fun all(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(all(it)) } }
        fun views(v: View): Sequence<View> = sequence { yield(v); if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i))) }
        repeat(10) {
            if (entry in AppDriver.texts(editor)) return true
            val nodes = views(editor.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            val row = nodes.filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                .firstOrNull { all(it).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Ui color" || t.text == "Opacity" } == true } } ?: return false
            row.config[SemanticsActions.ScrollBy].action!!(300f, 0f)
            AppDriver.settle(300)
        }
        return entry in AppDriver.texts(editor)
    }

    /**
     * The text toolbar's Stroke entry opens the colour sheet for the stroke: a blue swatch gives
     * the layer a blue stroke, which the preview draws round the letters. Its Delete asks first,
     * and Delete there removes the layer from the layers and from the preview. Back (the
     * editor's close) closes an open panel first and leaves the editor only when nothing is open.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun textPanelStrokeAndDelete() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val editor = AppDriver.start(
            Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", "Create").putExtra("isPremium", false)
        ) as VideoEditingActivity
        AppDriver.settle()
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(20) { AppDriver.tap(editor, "Font make") })
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(20) { AppDriver.type(editor, "Hello layer") })
        assertTrue(AppDriver.tap(editor, "Done"))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(20) { "Ui color" in AppDriver.texts(editor) })
        val blue = 0x2196f3
        val before = pixels(editor, "text-plain.png", blue)
        assertTrue(AppDriver.texts(editor).toString(), scrollToolbarTo(editor, "Stroke"))
        assertTrue(AppDriver.tap(editor, "Stroke", exact = true))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(20) { "Color #2196f3" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "Color #2196f3", exact = true))
        assertTrue(AppDriver.settleUntil(20) { editor.getTextViewModel().textLayers.value.single().strokeColor == "#2196f3" })
        // The sheet closes; the text keeps its colour, the preview draws the blue stroke.
        assertTrue(AppDriver.settleUntil(20) { "Ui color" in AppDriver.texts(editor) })
        assertEquals(null, editor.getTextViewModel().textLayers.value.single().backgroundColor)
        val stroked = pixels(editor, "text-stroke.png", blue)
        assertTrue("blue pixels before $before, after $stroked", stroked > before + 20)

        assertTrue(AppDriver.texts(editor).toString(), scrollToolbarTo(editor, "Delete"))
        assertTrue(AppDriver.tap(editor, "Delete", exact = true))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(20) { "Delete this item?" in AppDriver.texts(editor) })
        assertTrue(AppDriver.tap(editor, "Delete", exact = true))
        assertTrue(AppDriver.settleUntil(20) { editor.getTextViewModel().textLayers.value.isEmpty() })
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(20) { "Hello layer" !in AppDriver.texts(editor) && "Delete this item?" !in AppDriver.texts(editor) })
        val after = pixels(editor, "text-deleted.png", blue)
        assertTrue("blue pixels with stroke $stroked, deleted $after", after <= before)

        // Back while a new layer's panel is open closes the panel and keeps the editor; back with
        // nothing open leaves the editor.
        assertTrue(AppDriver.tap(editor, "Font make"))
        AppDriver.settle(2000)
        assertTrue(AppDriver.type(editor, "Second"))
        assertTrue(AppDriver.tap(editor, "Done"))
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(20) { "Ui color" in AppDriver.texts(editor) })
        editor.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(20) { "Ui color" !in AppDriver.texts(editor) })
        assertTrue(!editor.isFinishing && editor.getTextViewModel().selectedLayer.value == null)
        assertEquals(listOf("Second"), editor.getTextViewModel().textLayers.value.map { it.content })
        editor.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.settleUntil(10) { editor.isFinishing })
    }
}
