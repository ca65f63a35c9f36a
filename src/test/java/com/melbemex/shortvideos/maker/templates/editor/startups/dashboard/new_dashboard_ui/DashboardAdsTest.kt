package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.openad.AppOpenManager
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
import org.robolectric.annotation.Config

/** Job 22: the dashboard's banner for a free user; no ad views for premium. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DashboardAdsTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() {
        BillingCapability.capabilityState.value = null
        // The process lifecycle outlives this test's application: the dashboard's app-open manager leaves it.
        AppOpenManager.instance?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** The banner and native ad views that the dashboard holds. */
    private fun adViews(activity: Activity) = views(activity.window.decorView).filter { it is AdView || it is NativeAdView }.toList()

    @Test
    fun aFreeUserMeetsTheBanner() {
        val dashboard = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        AppDriver.settle()
        assertTrue(adViews(dashboard).toString(), adViews(dashboard).any { it is AdView })
        assertTrue(AppDriver.texts(dashboard).joinToString(), "Ad banner" in AppDriver.texts(dashboard))
    }

    @Test
    fun aPremiumUserSeesNoAd() {
        ApplicationProvider.getApplicationContext<Context>().setBillingCapability(BillingCapability("weekly", true, true, true, true))
        val dashboard = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        AppDriver.settle()
        assertTrue(adViews(dashboard).toString(), adViews(dashboard).isEmpty())
        assertFalse(AppDriver.texts(dashboard).joinToString(), "Ad banner" in AppDriver.texts(dashboard))
    }
}
