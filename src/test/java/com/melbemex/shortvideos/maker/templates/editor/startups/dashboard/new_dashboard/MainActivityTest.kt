package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.new_categories.SeeAllActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With the remote setting picking dashboard "A", the start opens the old dashboard, which shows the
 * served categories; back leaves a tab for home, then asks before exiting; a category opens its list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin(); Remotes.mainDashboardVariant = "B" }

    @Test
    fun dashboardAShowsTheServedCategoriesAndOpensOne() {
        Remotes.mainDashboardVariant = "A"
        val dashboard = AppDriver.startDashboard() as MainActivity
        val tabs = dashboard.othersViewModel.bottomNavIndex
        assertTrue(AppDriver.tap(dashboard, "Templates"))
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.settleUntil(60) { "Summer Travel Diaries" in AppDriver.texts(dashboard) })

        // On another tab, back goes to the home tab and asks nothing.
        assertEquals(1, tabs.intValue)
        dashboard.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.settleUntil(10) { tabs.intValue == 0 })
        assertFalse(AppDriver.texts(dashboard).toString(), "Cancel" in AppDriver.texts(dashboard))
        // On the home tab, back asks before leaving; Cancel stays.
        dashboard.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.settleUntil(10) { "Cancel" in AppDriver.texts(dashboard) })
        assertTrue(AppDriver.tap(dashboard, "Cancel"))
        assertTrue(AppDriver.settleUntil(10) { "Cancel" !in AppDriver.texts(dashboard) })
        assertFalse(dashboard.isFinishing)

        assertTrue(AppDriver.tap(dashboard, "Templates"))
        assertTrue(AppDriver.settleUntil(30) { "Summer Travel Diaries" in AppDriver.texts(dashboard) })
        assertTrue(AppDriver.tap(dashboard, "Summer Travel Diaries"))
        AppDriver.settleUntil(20) { AppDriver.hasStarted(dashboard) || AppDriver.texts(dashboard).any { "tap to close" in it } }
        if (!AppDriver.hasStarted(dashboard)) assertTrue(AppDriver.closeAd(dashboard))
        AppDriver.settleUntil(10) { AppDriver.hasStarted(dashboard) }
        val intent = AppDriver.nextStarted(dashboard)!!
        assertEquals(SeeAllActivity::class.java.name, intent.component!!.className)
    }
}
