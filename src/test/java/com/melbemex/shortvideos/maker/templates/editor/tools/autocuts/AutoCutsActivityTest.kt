/*
 * Drives the auto cuts tool end to end on Robolectric. A fake gallery provider serves one video,
 * the tool opens with it, and the shared selection view model from Koin is read to check how the
 * fetched template's cuts were filled. The backend started before each test serves the templates,
 * and stopping it mid-test makes the next fetch fail. Koin is stopped after each test so the
 * global context keeps nothing from this one.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.tools.GalleryProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The auto cuts tool, opened from the dashboard's tools with the videos picked there. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AutoCutsActivityTest {
    @Before fun setUp() = AppDriver.startBackend()
    @After fun tearDown() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun thePickedVideoIsCutToTheFirstAutocutTemplateEditOpensTheEditorAndAFailedFetchSaysSo() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        // The gallery holds a single eight-byte file named clip.mp4, which is the name openTool
        // picks below; the bytes are not a playable video.
        gallery.videos += File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(8)) } to 3000L

        val tool = GalleryProvider.openTool("Auto cut", "clip.mp4")
        assertTrue(tool.javaClass.name, tool is AutoCutsActivity)
        // The Autocut segment's first served template (three one-second cuts) is fetched and each
        // of its cuts takes the picked video; the preview then names it.
        assertTrue(AppDriver.texts(tool).toString(), AppDriver.settleUntil(60) { "Beat Drop · 3 cuts" in AppDriver.texts(tool) })
        val files = GlobalContext.get().get<PelroLioSelectionViewModel>()
        val cuts = files.getMediaItemsFlow().value
        // One picked video and three cuts: every cut takes the same URI, so the expected list is
        // that URI three times.
        assertEquals(List(3) { gallery.videoUri().toString() }, cuts.map { it.firstClip?.file?.uriString })
        assertEquals(listOf(1.0, 1.0, 1.0), cuts.map { it.duration })

        assertTrue(AppDriver.tap(tool, "Edit"))
        AppDriver.settle(1000)
        // The editor's launch is read as the tool's next started intent, not as a running
        // activity; the double bang fails the test if the Edit tap started nothing.
        val editor = AppDriver.nextStarted(tool)!!
        assertEquals(VideoEditingActivity::class.java.name, editor.component?.className)
        assertEquals("Autocut", editor.getStringExtra("videoProjectType"))
        assertEquals("Beat Drop", editor.getStringExtra("templateName"))

        // Another template that can't be fetched drops the cut and says so.
        AppDriver.stopBackend()
        assertTrue(AppDriver.tap(tool, "Calm Cuts"))
        assertTrue(AppDriver.settleUntil(40) { ShadowToast.getTextOfLatestToast() == "Something went wrong" })
        // After the failed fetch, no text holding " cuts" may remain in the preview from the
        // earlier template.
        assertFalse(AppDriver.texts(tool).any { " cuts" in it })
    }
}
