/*
 * Builds a template project by hand in the Koin-held selection view model, opens the editor on it,
 * and checks that the editor cuts the picked photo while it starts. The photo is a small PNG made
 * in code: a red subject on a white backdrop, so the cut can be checked pixel by pixel. The
 * cut-out cache lives on VideoEditingActivity's companion and is shared across tests. For that
 * reason teardown sets it back to null and stops Koin.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.media.serial.FileSelectionModel
import app.models2.MediaItem2
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import editor.models.Clip
import editor.models.CutoutLayer
import editor.models.Template
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** A template's cut-out layer is cut from its clip's photo as the editor opens the project: the plain backdrop goes, the subject stays. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorCutoutTest {
    @After fun tearDown() {
        // The cache outlives the activity. Without clearing it, a later test could see this test's
        // bitmap and pass its size check too early.
        VideoEditingActivity.cutoutCache = null
        org.koin.core.context.stopKoin()
    }

    @Test
    fun templatesCutoutLayerIsCutFromItsClipsPhoto() {
        val app = ApplicationProvider.getApplicationContext<AppClass>()
        // Called before GlobalContext.get() below, which throws if Koin has not been started.
        app.ensureUiInitialized("test")
        val photo = subjectPhoto(File(app.filesDir, "subject.png"))

        // As the template's download and the picker leave the project: its clip slot, layers, then the picked photo.
        val project = GlobalContext.get().get<PelroLioSelectionViewModel>()
        val template = Template(templateId = "t", title = "Cut", mediaItems = listOf(MediaItem2(clips = listOf(Clip(id = "c1", duration = 3.0)), duration = 3.0, id = "m1")),
            cutoutLayers = listOf(CutoutLayer(mediaIndex = 0, name = "Zoom In")))
        project.mediaItems.addAll(template.mediaItems!!)
        // Rebuilt only after addAll, so the mapping is computed from the one media item just
        // added.
        project.rebuildClipMapping()
        project.loadTemplate(template)
        // The photo's 3.0-second duration equals the clip's 3.0 seconds. addFileToTemplate must
        // return true for the photo to count as placed.
        assertTrue(project.addFileToTemplate("simple", FileSelectionModel(uriString = Uri.fromFile(photo).toString(), path = photo.path, fileType = "Image", uriDuration = 3.0)))

        val editor = AppDriver.start(Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", "Template")) as VideoEditingActivity
        // The editor's texts serve as the failure message, which shows what the screen held if no
        // cut appeared in time.
        assertTrue(AppDriver.texts(editor).toString(), AppDriver.settleUntil(20) { VideoEditingActivity.cutoutCache?.snapshotBitmaps()?.size == 1 })
        val cutout = VideoEditingActivity.cutoutCache!!.snapshotBitmaps().single()
        // Pixel (2, 2) lies in the white border, outside the red square at 10..29, so it must now
        // be transparent. Pixel (20, 20) lies inside the square, so it keeps its red.
        assertEquals(Color.TRANSPARENT, cutout.getPixel(2, 2))
        assertEquals(Color.RED, cutout.getPixel(20, 20))
        // The layer keeps the template's animation name, "Zoom In", after the cut.
        assertEquals("Zoom In", editor.cutoutsViewModel.value.getLayersFlow().value.single().animation?.name)
    }

    companion object {
        /** The picked photo: a red square on a white backdrop. */
        fun subjectPhoto(file: File) = file.apply {
            val picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            // Red fills x and y from 10 to 29: a 20-pixel square centred in the 40-pixel image,
            // with a 10-pixel white border on each side.
            for (x in 10 until 30) for (y in 10 until 30) picture.setPixel(x, y, Color.RED)
            // PNG is lossless and ignores the quality argument, so decoding gives back exactly
            // WHITE and RED, which the checks compare for equality.
            outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
