/*
 * Makes the stub rewarded ad take 3 seconds to load and installs pass-through video codecs. It
 * then taps Export and Watch ad before the load ends and checks that the preview screen starts
 * once the ad is closed. The shared PickedVideo shadow supplies the editor's video. Teardown sets
 * the load time back to 0 and clears the codecs, so later tests see instant ads and no leftover
 * codecs.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing

import com.google.android.gms.ads.rewarded.RewardedAd
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec

/** A free user taps Watch ad while the rewarded ad still loads; the export waits for it, shows it, then exports. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [EditorExportTest.PickedVideo::class])
class EditorExportAdWaitTest {
    @Before fun setUp() {
        AppDriver.startBackend()
        RewardedAd.loadMillis = 3000
        // The copy codec writes each input buffer unchanged to its output, with 4096-byte buffers,
        // so decoding and encoding pass frames straight through.
        val copy = ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder("video/avc", copy)
        ShadowMediaCodec.addEncoder("video/avc", copy)
    }

    @After fun tearDown() { RewardedAd.loadMillis = 0; AppDriver.stopBackend(); org.koin.core.context.stopKoin(); ShadowMediaCodec.clearCodecs() }

    @Test
    fun watchAdTappedWhileTheAdLoadsWaitsForTheAdThenExports() {
        val editor = EditorExportTest.openEditorOnPickedVideo()
        assertTrue(AppDriver.tap(editor, "Export"))
        assertTrue(AppDriver.settleUntil(10) { AppDriver.texts(editor).any { "Watch ad" in it } })
        assertTrue(AppDriver.tap(editor, "Watch ad"))
        // The wait shows the ad once its load ends; watching it runs the export.
        assertTrue(AppDriver.closeAd(editor))
        assertTrue(AppDriver.settleUntil(60) { AppDriver.hasStarted(editor) })
        assertEquals(PreviewSavedVideoActivity::class.java, AppDriver.follow(editor).javaClass)
    }
}
