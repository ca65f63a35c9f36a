package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.new_categories.SeeAllActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** With personalization on in the remote settings, the Templates tab opens with the for-you row of the backend's picks for the user's interests; its "see all" opens the personalized list. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ForYouRowTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() {
        AppDriver.stopBackend(); org.koin.core.context.stopKoin()
        Remotes.remoteEnabled = false; Remotes.personalizationEnabled = false; Remotes.defaultInterests = ""
    }

    @Test
    fun theForYouRowShowsTheServedPicksAndOpensThemAll() {
        // The remote settings as a config server would answer them: personalization on, interests "travel".
        Remotes.remoteEnabled = true
        Remotes.personalizationEnabled = true
        Remotes.defaultInterests = "travel"
        val dashboard = AppDriver.startDashboard() as NewMainActivity
        assertTrue(AppDriver.tap(dashboard, "Templates"))
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.settleUntil(60) { "Picked For You" in AppDriver.texts(dashboard) })
        // The backend ranks the travel templates first; the row holds every pick, more than the ten it shows.
        val picks = dashboard.dashboardViewModel.personalizedCategories.value!!.templates!!
        assertEquals(listOf("tpl_004", "tpl_005", "tpl_006"), picks.take(3).map { it.templateId })
        assertEquals(14, picks.size)

        assertTrue(AppDriver.tap(dashboard, "See all ads"))
        AppDriver.settleUntil(20) { AppDriver.hasStarted(dashboard) || AppDriver.texts(dashboard).any { "tap to close" in it } }
        if (!AppDriver.hasStarted(dashboard)) assertTrue(AppDriver.closeAd(dashboard))
        AppDriver.settleUntil(10) { AppDriver.hasStarted(dashboard) }
        val intent = AppDriver.nextStarted(dashboard)!!
        assertEquals(SeeAllActivity::class.java.name, intent.component!!.className)
        assertEquals("personalized", intent.getStringExtra("openFrom"))
    }
}
