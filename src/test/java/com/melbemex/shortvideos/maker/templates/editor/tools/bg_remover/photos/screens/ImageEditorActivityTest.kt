/*
 * Opens the photo background remover through the fake gallery, swaps in a known picture, then runs
 * Auto removal and Save. It checks the result pixel by pixel and in the gallery's saved files. The
 * view model is pulled out of the activity's private lazy field by reflection, so its state can be
 * read and overwritten directly. The backend and Koin are stopped after each test.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.screens

import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.imageeditor.EditorStatus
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
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The photo background remover, opened from the dashboard's Remove bg tool with the photo picked there. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ImageEditorActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun removesThePhotosBackgroundAndSavesThePicture() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A red square on a white backdrop, as the picker hands it on.
        val photo = File(app.cacheDir, "picked.png")
        val image = BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB)
        // Red fills x and y in 10..29, a 20-by-20 square in the middle of the 40-by-40 picture;
        // everything else is white.
        for (x in 0 until 40) for (y in 0 until 40) image.setRGB(x, y, if (x in 10..29 && y in 10..29) 0xFF0000 else 0xFFFFFF)
        ImageIO.write(image, "png", photo)
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        gallery.photos += photo

        val editor = GalleryProvider.openTool("Remove bg", "picked.png")
        assertTrue(editor.javaClass.name, editor is ImageEditorActivity)

        // Reading Lazy.value creates the view model here if the activity has not done so yet.
        val viewModel = ImageEditorActivity::class.java.getDeclaredField("viewModelLazy")
            .apply { isAccessible = true }.get(editor).let { (it as Lazy<*>).value as ImageEditorViewModel }
        assertEquals(EditorStatus.IDLE, viewModel.state.value.processingState)
        assertTrue(viewModel.state.value.originalBitmap != null)
        // Robolectric's bitmap decoder gives a blank picture, so the picked picture's pixels are
        // put in place of the decoded ones.
        val pixels = IntArray(40 * 40) { i -> if (i % 40 in 10..29 && i / 40 in 10..29) Color.RED else Color.WHITE }
        val picture = Bitmap.createBitmap(pixels, 40, 40, Bitmap.Config.ARGB_8888)
        // All three bitmaps get the same picture, so the Auto step, the preview and the export all
        // start from it.
        viewModel.uiState.update { it.copy(originalBitmap = picture, processedBitmap = picture, compositedBitmap = picture) }

        assertTrue(AppDriver.texts(editor).joinToString(), AppDriver.tap(editor, "Auto"))
        AppDriver.settle()
        val removed = viewModel.state.value.processedBitmap!!
        // Corner (2,2) lies in the white backdrop, so its alpha must be 0 after removal; (20,20)
        // is in the red square and must be kept unchanged.
        assertEquals(0, Color.alpha(removed.getPixel(2, 2)))
        assertEquals(Color.RED, removed.getPixel(20, 20))

        assertTrue(AppDriver.texts(editor).joinToString(), AppDriver.tap(editor, "Save"))
        AppDriver.settle()
        // The view model's error is the assertion's message, so a failed export shows its reason.
        assertEquals(viewModel.state.value.error, EditorStatus.EXPORTED, viewModel.state.value.processingState)
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast())
        // Save must add exactly one file to the gallery, and it must be a non-empty PNG.
        assertEquals(1, gallery.files.size)
        assertTrue(gallery.files[0].name.endsWith(".png") && gallery.files[0].length() > 0)
    }
}
