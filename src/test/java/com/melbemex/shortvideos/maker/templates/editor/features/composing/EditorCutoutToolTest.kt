/*
 * Opens the editor through a fake gallery content provider that holds one photo. It then adds a
 * cut-out with the Cut-outs tool, taps Use, and samples a screenshot of the preview. NATIVE
 * graphics mode makes Robolectric draw real pixels, so the screenshot can be read. Teardown clears
 * the shared cut-out cache and stops Koin, as in EditorCutoutTest.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.tools.GalleryProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * On a picked photo, the editor's Cut-outs tool adds a cut-out layer entering with a
 * transition; Use cuts the photo's subject out and the preview draws it without its backdrop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorCutoutToolTest {
    @After fun tearDown() {
        VideoEditingActivity.cutoutCache = null
        org.koin.core.context.stopKoin()
    }

    @Test
    fun cutoutAddedWithTheToolIsDrawnOverThePreview() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Registered under MediaStore's authority so the app's media queries reach this provider
        // instead of the platform's.
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        gallery.photos += EditorCutoutTest.subjectPhoto(File(app.cacheDir, "picked.png"))
        val editor = GalleryProvider.openTool("Single pip video", "picked.png") as VideoEditingActivity
        AppDriver.settle(2000)

        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Cut-outs"))
        AppDriver.settle(1000)
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.tap(editor, "Zoom Out"))
        AppDriver.settle(500)
        // Picking a transition sets it on the single new layer before Use is tapped.
        assertEquals("Zoom Out", editor.cutoutsViewModel.value.getLayersFlow().value.single().animation?.name)
        assertTrue(AppDriver.tap(editor, "Use"))
        assertTrue(AppDriver.settleUntil(20) { VideoEditingActivity.cutoutCache?.snapshotBitmaps()?.size == 1 })
        AppDriver.settle(2000)
        // After Use the tool closes: its entry is listed again and the transition choices are
        // gone.
        assertTrue("Cut-outs" in AppDriver.texts(editor) && "Zoom Out" !in AppDriver.texts(editor))

        // The photo's fitted square in the preview: its subject is drawn, its backdrop is not.
        val shot = File(app.cacheDir, "cutout.png").also { AppDriver.shot(editor, it) }.let { BitmapFactory.decodeFile(it.path) }
        val view = editor.playerView!!
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The photo is square, so its fitted square is taken as the view's shorter side, centred
        // on the view.
        val side = minOf(view.width, view.height)
        val cx = at[0] + view.width / 2
        val cy = at[1] + view.height / 2
        assertEquals(Color.RED, shot.getPixel(cx, cy))
        // Going 2/5 of the side up and left from the centre lands 1/10 of the side from the
        // square's corner, inside the 1/4-side white border. For example, with a side of 400 that
        // point is 40 px from the corner, and the border spans 100 px.
        assertTrue(shot.getPixel(cx - side * 2 / 5, cy - side * 2 / 5) != Color.WHITE)
    }
}
