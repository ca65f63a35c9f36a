/*
 * Runs the compress flow under two remote-flag settings to check that each other rewarded ad
 * source unlocks the result. Both tests reuse CompressVideoActivityTest's setup and its
 * PickedVideo extractor shadow and change one flag in Remotes. Each then follows the same path:
 * tap compress, close the ad, wait for the activity to finish, and check which source served.
 * Remotes keeps the flags in shared state, so tearDown sets both back.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.compress

import ads.rewarded.RewardedInterstitialHolder
import androidx.test.core.app.ApplicationProvider
import app.callbacks2.RewardedAdState
import app.remotes.Remotes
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
import java.io.File

/** Compress with the other rewarded sources the remote flags pick: AppLovin MAX, and AdMob's rewarded interstitial when both flags are off. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [CompressVideoActivityTest.PickedVideo::class])
class CompressAdSourcesTest {
    @Before fun setUp() = CompressVideoActivityTest.prepare()

    /**
     * Resets both flags whichever one the test changed, so later tests in the process see AppLovin
     * off and rewarded video export on, then stops the backend, Koin and the registered codecs.
     */
    @After fun tearDown() {
        Remotes.isApplovinRewardedEnabled = false
        Remotes.isRewardedVideoExportEnabled = true
        AppDriver.stopBackend(); org.koin.core.context.stopKoin(); ShadowMediaCodec.clearCodecs()
    }

    /**
     * Shared steps: open the tool with the picked video, tap compress, close the ad within a limit
     * of 60, wait until the activity finishes, and expect the saved-video preview as the next
     * started screen.
     */
    private fun compressWatchingTheAd() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val tool = CompressVideoActivityTest.openWithPickedVideo(File(app.cacheDir, "picked.mp4"))
        assertTrue(AppDriver.tap(tool, "Compress button"))
        assertTrue(AppDriver.closeAd(tool, 60))
        assertTrue(AppDriver.settleUntil(60) { tool.isFinishing })
        assertEquals(PreviewSavedVideoActivity::class.java.name, AppDriver.nextStarted(tool)!!.component!!.className)
    }

    @Test
    fun theAppLovinRewardedAdUnlocksTheResult() {
        // Only the AppLovin flag changes, and the served ad's unit id must equal the remote
        // AppLovin id.
        Remotes.isApplovinRewardedEnabled = true
        compressWatchingTheAd()
        assertEquals(Remotes.applovinRewardedAdId, RewardedAdState.rewardedAd!!.adUnitId)
    }

    @Test
    fun theRewardedInterstitialUnlocksTheResult() {
        // With this flag off and AppLovin still off, the rewarded interstitial holder must end up
        // loaded.
        Remotes.isRewardedVideoExportEnabled = false
        compressWatchingTheAd()
        assertTrue(RewardedInterstitialHolder.loaded)
    }
}
