/*
 * Checks that compressing as a subscriber finishes with no rewarded ad. It uses
 * CompressVideoActivityTest's codecs and extractor shadow and gives the user an active "pro"
 * entitlement through SubscriptionManager before the tool opens. Then it taps compress and waits
 * for the activity to finish, with no ad-closing step between the two. tearDown clears
 * BillingCapability's shared capability state so the next test starts without it.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.compress

import androidx.test.core.app.ApplicationProvider
import app.inapp.models.BillingCapability
import app.purchase.SubscriptionManager
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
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
import java.util.Date

/** Compress for a subscriber: the compressed video opens with no rewarded ad (CompressVideoActivityTest: a free user meets it). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [CompressVideoActivityTest.PickedVideo::class])
class CompressPremiumTest {
    @Before fun setUp() = CompressVideoActivityTest.prepare()

    @After fun tearDown() {
        BillingCapability.capabilityState.value = null
        AppDriver.stopBackend(); org.koin.core.context.stopKoin(); ShadowMediaCodec.clearCodecs()
    }

    @Test
    fun aPremiumUserGetsTheResultWithNoRewardedAd() {
        // Only this test's own call gives the user an active entitlement.
        val active = EntitlementInfo("pro", "weeklytrailbase", true, true, Date(), null)
        // The entitlement is applied before openWithPickedVideo, so it is already in place when
        // the compress button is tapped.
        SubscriptionManager.applyEntitlements("test", CustomerInfo("test", EntitlementInfos(mapOf("pro" to active))))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val tool = CompressVideoActivityTest.openWithPickedVideo(File(app.cacheDir, "picked.mp4"))
        assertTrue(AppDriver.tap(tool, "Compress button"))
        // Unlike the free-user path, no ad is closed here, so finishing within the limit shows
        // that no rewarded ad blocked the result.
        assertTrue(AppDriver.settleUntil(60) { tool.isFinishing })
        assertEquals(PreviewSavedVideoActivity::class.java.name, AppDriver.nextStarted(tool)!!.component!!.className)
    }
}
