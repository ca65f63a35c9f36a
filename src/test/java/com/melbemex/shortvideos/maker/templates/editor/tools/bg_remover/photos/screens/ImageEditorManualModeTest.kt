/*
 * Drives manual mode of the photo remover. The Manual tab switches the edit mode and shows the
 * brush toolbar, a drag over the picture adds one brush path that makes the stroke's pixels
 * transparent, and undo removes the path and restores full opacity. The view model is reached
 * through the activity's private lazy field and given an all-white 40-by-40 picture, because
 * Robolectric decodes the picked file as blank. Alpha is read from the composited bitmap at column
 * 20.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.screens

import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.imageeditor.EditMode
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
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

/** Manual mode: the user paints the photo's background away by hand, and undoes it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorManualModeTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun aStrokeOnThePictureTakesItsPixelsAwayAndUndoBringsThemBack() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val photo = File(app.cacheDir, "picked.png")
        ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo)
        Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY).photos += photo
        val editor = GalleryProvider.openTool("Remove bg", "picked.png")
        val viewModel = ImageEditorActivity::class.java.getDeclaredField("viewModelLazy")
            .apply { isAccessible = true }.get(editor).let { (it as Lazy<*>).value as ImageEditorViewModel }
        // Robolectric's decoder gives a blank picture: a white one takes its place.
        val picture = Bitmap.createBitmap(IntArray(40 * 40) { Color.WHITE }, 40, 40, Bitmap.Config.ARGB_8888)
        viewModel.uiState.update { it.copy(originalBitmap = picture, processedBitmap = picture, compositedBitmap = picture) }

        assertTrue(AppDriver.texts(editor).joinToString(), AppDriver.tap(editor, "Manual"))
        AppDriver.settle(1000)
        assertEquals(EditMode.MANUAL, viewModel.state.value.editMode)
        assertTrue(AppDriver.texts(editor).joinToString(), AppDriver.texts(editor).containsAll(listOf("Background remover", "Brush", "Eraser")))

        // A stroke across the picture's middle row: its pixels turn transparent, the rows above stay.
        fun alpha(y: Int) = Color.alpha(viewModel.state.value.compositedBitmap!!.getPixel(20, y))
        // The drag targets the view described "Edited Image"; the test expects the stroke to land
        // on row 19 or 20, the middle of the 40-row picture.
        assertTrue(AppDriver.drag(editor, "Edited Image"))
        AppDriver.settle(1000)
        assertEquals(1, viewModel.state.value.brushPaths.size)
        assertEquals(255, alpha(2))
        // Either middle row losing some opacity is enough, since the stroke's exact row can fall
        // on either side of 20; row 2 must stay fully opaque.
        assertTrue("${alpha(19)} ${alpha(20)}", minOf(alpha(19), alpha(20)) < 255)

        // Undo takes the stroke back; the picture is whole again.
        viewModel.undo()
        AppDriver.settle(1000)
        assertEquals(0, viewModel.state.value.brushPaths.size)
        assertEquals(255, minOf(alpha(19), alpha(20)))
    }
}
