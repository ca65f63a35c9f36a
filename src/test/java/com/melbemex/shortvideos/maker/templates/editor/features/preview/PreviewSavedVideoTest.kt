package com.melbemex.shortvideos.maker.templates.editor.features.preview

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.tools.GalleryProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * A saved video opens in the preview, and its share button sends the video with ACTION_SEND;
 * one whose file is gone can't play, and the preview offers to drop it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PreviewSavedVideoTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    private fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(nodes(it)) } }

    @Test
    fun savedVideoShowsAndShareSendsIt() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val video = File(app.filesDir, "saved.mp4")
        File("stubs/backend/data/files/preview_vlog.mp4").copyTo(video, overwrite = true)
        val uri = Uri.fromFile(video)
        // Projects open a saved video this way (openSavedVideo).
        val intent = Intent(app, PreviewSavedVideoActivity::class.java)
            .putExtra("savedFileUri", uri.toString()).putExtra("projectType", "Saved")
        val preview = AppDriver.start(intent) as PreviewSavedVideoActivity
        AppDriver.settle(2000)
        assertEquals(uri, preview.savedFileUri)
        val texts = AppDriver.texts(preview)
        assertTrue(texts.joinToString(), texts.any { it.contains("saved.mp4") })

        // The share row's last button ("share_all") stands just before the settings link, the last clickable.
        val root = generateSequence(listOf(preview.window.decorView)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().first()
        val clickable = nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.toList()
        clickable[clickable.size - 2].config[SemanticsActions.OnClick].action!!.invoke()

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun aSavedVideoWhoseFileIsGoneOffersToDropIt() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val uri = Uri.fromFile(File(app.filesDir, "gone.mp4"))
        val intent = Intent(app, PreviewSavedVideoActivity::class.java)
            .putExtra("savedFileUri", uri.toString()).putExtra("projectType", "Saved")
        val preview = AppDriver.start(intent)
        // The player's file-not-found error raises the "File Deleted" prompt; its button closes the preview.
        assertTrue(AppDriver.settleUntil(30) { "File Deleted" in AppDriver.texts(preview) })
        // The title ("File deleted or not accessible") holds the same words: press the button's own label.
        val prompt = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        val host = generateSequence(listOf(prompt)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().first()
        val button = nodes(host.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "File Deleted" }
        generateSequence(button) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun aCompressedVideoGoesToTheGalleryOnceThoughTheScreenIsRebuilt() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        val video = File(app.filesDir, "compressed.mp4")
        File("stubs/backend/data/files/preview_vlog.mp4").copyTo(video, overwrite = true)
        // The compress screen opens its result this way; the preview copies it to the gallery.
        val intent = Intent(app, PreviewSavedVideoActivity::class.java)
            .putExtra("savedFileUri", Uri.fromFile(video).toString()).putExtra("projectType", "Compressed")
        val controller = Robolectric.buildActivity(PreviewSavedVideoActivity::class.java, intent).setup()
        assertTrue(AppDriver.settleUntil(20) { gallery.files.size == 1 })
        // A rotation builds the screen anew from its saved state: the video is not copied again.
        controller.recreate()
        AppDriver.settle(3000)
        assertEquals(1, gallery.files.size)
    }
}
