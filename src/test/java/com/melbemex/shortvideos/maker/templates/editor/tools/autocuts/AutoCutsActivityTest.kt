package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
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
import java.io.File

/** Job 14: the auto cuts tool, opened from the dashboard's tools with the videos picked there. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AutoCutsActivityTest {
    @Before fun setUp() = AppDriver.startBackend()
    @After fun tearDown() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun theAutoCutToolOpensWithThePickedVideoPendingAndBackAsksBeforeLeaving() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        gallery.videos += File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(8)) } to 3000L

        val tool = GalleryProvider.openTool("Auto cut", "clip.mp4")
        assertTrue(tool.javaClass.name, tool is AutoCutsActivity)
        // The picked video waits, as the tool's pending file, for the template it is cut to.
        val files = GlobalContext.get().get<PelroLioSelectionViewModel>()
        assertEquals(listOf(gallery.videoUri().toString()), files.pendingFiles.map { it.uriString })

        // The picked video stays in the picker's selection, so back asks before leaving (the
        // project exit sheet) and the tool stays open.
        (tool as AutoCutsActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(1000)
        assertFalse(tool.isFinishing)
        assertTrue(GlobalContext.get().get<UIStateControlsViewModel>().isProjectExitSheetVisible.value)
    }
}
