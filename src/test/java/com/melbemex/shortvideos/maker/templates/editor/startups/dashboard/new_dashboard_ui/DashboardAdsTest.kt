package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.inapp.models.BillingCapability
import app.prefs.setBillingCapability
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Job 22: the dashboard's banner and native ads, and the app-open ad when the user comes back; none for premium. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DashboardAdsTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() {
        BillingCapability.capabilityState.value = null
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    /** Opens the dashboard, then the user leaves the app and comes back to it. */
    private fun openLeaveAndComeBack(): Pair<List<String>, ActivityController<NewMainActivity>> {
        val dashboard = Robolectric.buildActivity(NewMainActivity::class.java).setup()
        AppDriver.settle()
        val texts = AppDriver.texts(dashboard.get())
        dashboard.pause().stop()
        AppDriver.settle(2000)
        dashboard.start().resume()
        return texts to dashboard
    }

    @Test
    fun aFreeUserMeetsTheBannerAndNativeAdsAndTheAppOpenAdOnComingBack() {
        val (texts, dashboard) = openLeaveAndComeBack()
        assertTrue(texts.joinToString(), "Ad banner" in texts)
        assertTrue(texts.joinToString(), "Placeholder ad" in texts)
        assertTrue(AppDriver.texts(dashboard.get()).joinToString(), AppDriver.closeAd(dashboard.get()))
    }

    @Test
    fun aPremiumUserSeesNoAd() {
        ApplicationProvider.getApplicationContext<Context>().setBillingCapability(BillingCapability("weekly", true, true, true, true))
        val (texts, dashboard) = openLeaveAndComeBack()
        assertFalse(texts.joinToString(), texts.any { it.startsWith("Ad ") || it == "Placeholder ad" })
        assertFalse(AppDriver.closeAd(dashboard.get(), 5))
    }
}
