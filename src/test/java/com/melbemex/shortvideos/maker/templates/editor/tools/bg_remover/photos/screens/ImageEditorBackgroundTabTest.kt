/*
 * Checks the remover's Background tab on a cut-out. After Auto removal, a solid black backdrop
 * fills where the background was, and then a preset picture replaces it; the subject is kept both
 * times and one file is saved. Native graphics mode lets the bitmaps really be composited in the
 * test. The picked file is a plain 40-by-40 PNG whose content doesn't matter, because the view
 * model's bitmaps are overwritten with a red square on white before removal.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.screens

import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.imageeditor.BackgroundStyle
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.tools.GalleryProvider
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The remover's Background tab puts a solid backdrop behind the cut-out subject, and the saved picture has it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorBackgroundTabTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun aBlackBackdropFillsBehindTheSubject() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val photo = File(app.cacheDir, "picked.png")
        // A new BufferedImage starts with every pixel at zero, so the file is all black; it only
        // has to be a PNG the tool can open.
        ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo)
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        gallery.photos += photo
        val editor = GalleryProvider.openTool("Remove bg", "picked.png")
        val viewModel = ImageEditorActivity::class.java.getDeclaredField("viewModelLazy")
            .apply { isAccessible = true }.get(editor).let { (it as Lazy<*>).value as ImageEditorViewModel }
        // A red square on white, in place of Robolectric's blank decoded picture.
        val pixels = IntArray(40 * 40) { i -> if (i % 40 in 10..29 && i / 40 in 10..29) Color.RED else Color.WHITE }
        val picture = Bitmap.createBitmap(pixels, 40, 40, Bitmap.Config.ARGB_8888)
        viewModel.uiState.update { it.copy(originalBitmap = picture, processedBitmap = picture, compositedBitmap = picture) }
        // Auto runs removal on the swapped-in picture, turning the white surround transparent
        // before a backdrop is chosen.
        assertTrue(AppDriver.tap(editor, "Auto"))
        AppDriver.settle()

        assertTrue(AppDriver.texts(editor).joinToString(), AppDriver.tap(editor, "Background"))
        AppDriver.settle()
        assertTrue(AppDriver.texts(editor).joinToString(), AppDriver.tap(editor, "Black"))
        AppDriver.settle()
        val composed = viewModel.state.value.compositedBitmap!!
        // Corner (2,2) was white and became transparent, so the composite shows the black backdrop
        // there; (20,20) is inside the red subject.
        assertEquals(Color.BLACK, composed.getPixel(2, 2))
        assertEquals(Color.RED, composed.getPixel(20, 20))

        // A preset picture of the grid under "Presets" becomes the backdrop in the black's place.
        val host = generateSequence(listOf(editor.window.decorView)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().first()
        // The same breadth-first walk over the unmerged semantics tree: the first node described
        // "Background" is a preset picture, and its clickable parent receives the click.
        val preset = generateSequence(listOf(host.semanticsOwner.unmergedRootSemanticsNode)) { ns -> ns.flatMap { it.children }.ifEmpty { null } }
            .flatten().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Background") }
        preset.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle()
        // The first preset found is the carbon__earth drawable, so that is the backdrop expected.
        assertEquals(BackgroundStyle.PresetImage(R.drawable.carbon__earth), viewModel.state.value.backgroundOption)
        val withPreset = viewModel.state.value.compositedBitmap!!
        // Some pixel on row 2 must be opaque and not black, showing the preset was drawn into the
        // band where black showed before.
        assertTrue((0 until 40).any { x -> withPreset.getPixel(x, 2) != Color.BLACK && Color.alpha(withPreset.getPixel(x, 2)) > 0 })
        assertEquals(Color.RED, withPreset.getPixel(20, 20))

        assertTrue(AppDriver.tap(editor, "Save"))
        AppDriver.settle()
        assertEquals(1, gallery.files.size)
    }
}
