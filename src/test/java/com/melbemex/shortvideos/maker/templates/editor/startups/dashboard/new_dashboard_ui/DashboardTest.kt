package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.content.Intent
import app.api.Result
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 4: the dashboard loads the categories and their templates that the backend serves. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DashboardTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun dashboardLoadsTheServedCategoriesWithTheirTemplates() {
        val intent = Intent().setClassName("com.melbemex.shortvideos.maker.templates.editor", NewMainActivity::class.java.name)
        val dashboard = AppDriver.start(intent) as NewMainActivity
        val model = dashboard.dashboardViewModel
        // The category list (CategoryViewNode) starts the first page this way.
        model.refreshCategories(false)
        val end = System.currentTimeMillis() + 60_000
        while ((model.loadState.value is Result.LoadingResult || model.categories.value.isEmpty()) &&
            model.loadState.value !is Result.ErrorResult && System.currentTimeMillis() < end) {
            AppDriver.settle(200)
            Thread.sleep(100)
        }
        val categories = model.categories.value
        assertTrue("${model.loadState.value}", model.loadState.value is Result.SuccessResult<*>)
        assertEquals("Happy Birthday Moments", categories.first().categoryName)
        // Each category carries its own templates, and the flat list the details pager reads holds them all.
        assertTrue(categories.first().templates!!.all { it.categoryId == "cat_celebrate" })
        assertEquals(categories.flatMap { it.templates!! }.map { it.templateId }.distinct(), model.miniTemplates.value.map { it.templateId })
    }
}
