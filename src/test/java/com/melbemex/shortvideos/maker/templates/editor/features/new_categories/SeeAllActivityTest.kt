package com.melbemex.shortvideos.maker.templates.editor.features.new_categories

import android.content.Intent
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A category of the dashboard's Templates tab opens its "see all" list, with the templates the backend serves for it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SeeAllActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun aDashboardCategoryOpensItsSeeAllList() {
        val dashboard = AppDriver.start(Intent().setClassName("com.melbemex.shortvideos.maker.templates.editor", NewMainActivity::class.java.name))
        AppDriver.settle(1000)
        // The bottom bar's tab, as a user taps it.
        assertTrue(AppDriver.tap(dashboard, "Templates"))
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.settleUntil(60) { "Summer Travel Diaries" in AppDriver.texts(dashboard) })

        assertTrue(AppDriver.tap(dashboard, "Summer Travel Diaries"))
        // The see-all opening may pass through the interstitial ad's placeholder first; closing it goes on.
        AppDriver.settleUntil(20) { AppDriver.hasStarted(dashboard) || AppDriver.texts(dashboard).any { "tap to close" in it } }
        if (!AppDriver.hasStarted(dashboard)) assertTrue(AppDriver.closeAd(dashboard))
        AppDriver.settleUntil(10) { AppDriver.hasStarted(dashboard) }
        val intent = AppDriver.nextStarted(dashboard)!!
        assertEquals(SeeAllActivity::class.java.name, intent.component!!.className)
        val seeAll = AppDriver.start(intent)
        // The category's three templates, one tile each ("10.0s · 3clips").
        assertTrue(AppDriver.texts(seeAll).toString(), AppDriver.settleUntil(60) { AppDriver.texts(seeAll).count { it.endsWith("clips") } == 3 })
        AppDriver.settle(2000)
        assertEquals(AppDriver.texts(seeAll).toString(), 3, AppDriver.texts(seeAll).count { it.endsWith("clips") })
        assertTrue("Summer Travel Diaries" in AppDriver.texts(seeAll))
    }
}
