/*
 * Drives the app under Robolectric against a test backend. It starts the dashboard, follows its
 * "category" link to the clip categories screen, and checks the search model's template list
 * twice: first under the default selection, then after a clip-count chip is tapped. The backend
 * starts before each test and stops afterwards, and Koin stops with it, so every test begins on a
 * fresh dependency graph. Each step waits with settleUntil on the model or on the screen's texts
 * rather than on fixed delays.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clips.categories

import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.navigateTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard's "category" link opens the clip categories, which list the served templates by clip count. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TemplateCategoryActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    /**
     * Koin is stopped after the backend so the next test's app start can start Koin again;
     * startKoin throws while a context is still running.
     */
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun theClipCategoriesListTheServedTemplatesOfTheChosenClipCount() {
        val dashboard = AppDriver.startDashboard()
        assertEquals(NewMainActivity::class.java, dashboard.javaClass)
        navigateTo(dashboard, "category")
        // nextStarted returns the intent the dashboard asked to start, and the test then launches
        // that screen itself.
        val intent = AppDriver.nextStarted(dashboard)!!
        assertEquals(TemplateCategoryActivity::class.java.name, intent.component!!.className)
        // The screen's SearchViewModel is read through Koin's getViewModel, so the test checks the
        // same model the screen fills.
        val screen = AppDriver.start(intent) as TemplateCategoryActivity
        val model = screen.getViewModel<SearchViewModel>()
        // "All" first: every served template (14), shown as tiles.
        assertTrue(AppDriver.settleUntil(60) { model.recentSearches.size == 14 })
        println("all: " + AppDriver.texts(screen))
        assertTrue(AppDriver.texts(screen).toString(), AppDriver.texts(screen).any { it.endsWith("clips") })

        // A tapped tile is the template the opened screen shows.
        val tile = AppDriver.texts(screen).first { it.endsWith("clips") }
        assertTrue(AppDriver.tap(screen, tile, exact = true))
        // The tile text must begin with the template's duration and clip count. For example, a
        // 15-second template of 5 clips gives "15s · 5…". The chosen template must also be one of
        // the listed results.
        val chosen = screen.getViewModel<DashboardViewModel>().selectedMiniTemplate.value!!
        assertTrue(tile, tile.startsWith("${chosen.duration}s · ${chosen.totalClips}") && chosen in model.recentSearches)

        // A clip-count chip asks the backend again; none of the served templates has 6 to 10 clips.
        assertTrue(AppDriver.tap(screen, "6-10 Clips"))
        // Both conditions are needed. The model may empty before the screen redraws, so checking
        // the model alone could pass while old tiles still show.
        assertTrue(AppDriver.settleUntil(30) { model.recentSearches.isEmpty() && AppDriver.texts(screen).none { it.endsWith("clips") } })
        println("6-10: " + AppDriver.texts(screen))
    }
}
