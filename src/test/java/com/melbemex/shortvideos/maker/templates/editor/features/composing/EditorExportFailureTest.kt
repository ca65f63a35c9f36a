package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The export's error path: an export that fails (the picked file holds no video) says so and opens no
 * preview; Export then starts another export, which opens the preview once the file reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [EditorExportTest.PickedVideo::class])
class EditorExportFailureTest {
    @Before fun setUp() {
        AppDriver.startBackend()
        EditorExportTest.PickedVideo.tracks = 0
        val copy = ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder("video/avc", copy)
        ShadowMediaCodec.addEncoder("video/avc", copy)
    }

    @After fun tearDown() {
        EditorExportTest.PickedVideo.tracks = 1
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
        ShadowMediaCodec.clearCodecs()
    }

    @Test
    fun aFailedExportSaysSoAndStaysInTheEditorWhereExportRunsAgain() {
        val editor = EditorExportTest.openEditorOnPickedVideo()
        EditorExportTest.exportAsFreeUser(editor)
        assertTrue(AppDriver.settleUntil(30) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Exporting failed", ShadowToast.getTextOfLatestToast())
        assertFalse(AppDriver.hasStarted(editor))
        assertEquals(UIStateControlsViewModel.ExportStatus.ERROR, editor.uiStateControlsViewModel.transformationStatus.value)

        // The screen's one rewarded ad was spent on the first try: Watch ad now falls back to the
        // loaded interstitial, which shows on a Wi-Fi network, and its close starts the export.
        EditorExportTest.PickedVideo.tracks = 1
        val connectivity = editor.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        assertTrue(AppDriver.tap(editor, "Export"))
        AppDriver.settle(2000)
        assertTrue(AppDriver.tap(editor, "Watch ad"))
        assertTrue(AppDriver.closeAd(editor))
        assertTrue(AppDriver.settleUntil(60) { AppDriver.hasStarted(editor) })
        assertEquals(PreviewSavedVideoActivity::class.java, AppDriver.follow(editor).javaClass)
    }
}
