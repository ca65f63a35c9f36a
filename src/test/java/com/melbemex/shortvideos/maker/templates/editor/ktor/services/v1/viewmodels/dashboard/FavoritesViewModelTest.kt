package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import app.api.Constants
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.FavoriteClickCoroutine
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 7: a template marked as a favourite is stored by the backend and listed; unmarked, it leaves the list. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FavoritesViewModelTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun aMarkedTemplateIsListedUntilItIsUnmarked() {
        // The device id that the start's handshake leaves (favourites are kept per device).
        Constants.deviceId = "dev_fav_test"
        val dashboard = AppDriver.start(Intent().setClassName("com.melbemex.shortvideos.maker.templates.editor", NewMainActivity::class.java.name)) as NewMainActivity
        val model = dashboard.dashboardViewModel
        model.refreshCategories(false)
        assertTrue(AppDriver.settleUntil(60) { model.miniTemplates.value.isNotEmpty() })
        val template = model.miniTemplates.value.first { it.templateId == "tpl_002" }
        val favourites = dashboard.favoritesViewModel

        // The template screen's favourite tap.
        runBlocking { FavoriteClickCoroutine(Offset.Zero, template, favourites, mutableStateOf(Triple(Offset.Zero, false, 0f))) }
        assertEquals(listOf("tpl_002"), favourites.favorites.map { it.templateId })
        // A fresh listing from the backend holds it too.
        favourites.pageNumber.intValue = 1
        runBlocking { favourites.fetchFavorites() }
        assertEquals(listOf("tpl_002"), favourites.favorites.map { it.templateId })

        // Unmarking removes it on the backend and from the list.
        runBlocking { favourites.applySearch(template, "tpl_002", false) }
        assertEquals(emptyList<String>(), favourites.favorites.map { it.templateId })
    }
}
