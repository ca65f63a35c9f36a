package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import app.api.Result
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

/** From the app's start, the dashboard's bottom bar switches its tabs; the Templates tab shows the categories and their templates that the backend serves, and its segments'. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DashboardTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun theBottomBarsTabsShowTheServedCategoriesWithTheirTemplatesAndTheProjects() {
        val dashboard = AppDriver.startDashboard() as NewMainActivity
        // The Templates tab: the categories the backend serves, each a row of its templates' tiles.
        assertTrue(AppDriver.tap(dashboard, "Templates"))
        val model = dashboard.dashboardViewModel
        // The served rows show from a successful fetch (the list's paging may start another fetch at any time).
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.settleUntil(60) { "Happy Birthday Moments" in AppDriver.texts(dashboard) && model.loadState.value is Result.SuccessResult<*> })
        val categories = model.categories.value
        assertEquals("Happy Birthday Moments", categories.first().categoryName)
        // Each category carries its own templates, and the flat list the details pager reads holds them all.
        assertTrue(categories.first().templates!!.all { it.categoryId == "cat_celebrate" })
        assertEquals(categories.flatMap { it.templates!! }.map { it.templateId }.distinct(), model.miniTemplates.value.map { it.templateId })
        assertTrue(AppDriver.texts(dashboard).toString(), "6.0s · 1clips" in AppDriver.texts(dashboard))
        // A paid template's tile carries the Pro badge; free ones carry none (three of the fourteen served templates have a price).
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.settleUntil(10) { "Pro" in AppDriver.texts(dashboard) })
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.texts(dashboard).count { it == "Pro" } in 1..3)

        // A segment chip shows the templates of its segment (the grid's first frame, before the fetch, once opened the crash screen).
        assertTrue(AppDriver.tap(dashboard, "Vlog"))
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.settleUntil(30) {
            AppDriver.texts(dashboard).filter { it.endsWith("clips") }.map { it.replace(" ", "") } == listOf("8.0s·3clips", "12.0s·5clips", "5.0s·1clips")
        })
        // Another segment's chip replaces them with its own.
        assertTrue(AppDriver.tap(dashboard, "Travel"))
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.settleUntil(30) {
            AppDriver.texts(dashboard).filter { it.endsWith("clips") }.map { it.replace(" ", "") } == listOf("10.0s·3clips", "14.0s·5clips", "7.0s·1clips")
        })
        // A tag segment's chip lists the categories its name tags, each a row of their templates (a row in a row once crashed).
        assertFalse("Summer Travel Diaries" in AppDriver.texts(dashboard))
        assertTrue(AppDriver.tap(dashboard, "Summer"))
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.settleUntil(30) { "Summer Travel Diaries" in AppDriver.texts(dashboard) })
        assertFalse(AppDriver.hasStarted(dashboard))

        // The Projects tab, then back to Edit.
        assertTrue(AppDriver.tap(dashboard, "Projects"))
        assertTrue(AppDriver.settleUntil(10) { "Main startup videos" in AppDriver.texts(dashboard) })
        assertEquals(2, dashboard.othersUiState.bottomNavIndex.intValue)
        assertTrue(AppDriver.tap(dashboard, "Edit"))
        assertTrue(AppDriver.settleUntil(10) { dashboard.othersUiState.bottomNavIndex.intValue == 0 && "Main quick text" in AppDriver.texts(dashboard) })
    }
}
