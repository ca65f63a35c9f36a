package com.melbemex.shortvideos.maker.templates.editor.features.composing

import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 9's error path: an export that fails (the picked file holds no video) says so and opens no preview. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [EditorExportTest.PickedVideo::class])
class EditorExportFailureTest {
    @Before fun setUp() {
        AppDriver.startBackend()
        EditorExportTest.PickedVideo.tracks = 0
    }

    @After fun tearDown() {
        EditorExportTest.PickedVideo.tracks = 1
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun aFailedExportSaysSoAndStaysInTheEditor() {
        val editor = EditorExportTest.openEditorOnPickedVideo()
        EditorExportTest.exportAsFreeUser(editor)
        assertTrue(AppDriver.settleUntil(30) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Exporting failed", ShadowToast.getTextOfLatestToast())
        assertFalse(AppDriver.hasStarted(editor))
        assertEquals(UIStateControlsViewModel.ExportStatus.ERROR, editor.uiStateControlsViewModel.transformationStatus.value)
    }
}
