package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

/** Job 7: a template marked as a favourite is stored by the backend and listed on the favourites panel; unmarked, it leaves the list. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FavoritesViewModelTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    private fun all(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(all(it)) } }
    private fun views(v: View): Sequence<View> = sequence { yield(v); if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i))) }

    /** The segments row's heart: it has no text, and stands two taps before the first segment chip (heart, search, chips). */
    private fun tapFavourites(activity: Activity) {
        val nodes = views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
        val clickable = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        var chip: SemanticsNode? = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Birthday" }
        while (chip != null && chip.config.getOrNull(SemanticsActions.OnClick) == null) chip = chip.parent
        val heart = clickable[clickable.indexOfFirst { it.id == chip!!.id } - 2]
        heart.config[SemanticsActions.OnClick].action!!()
    }

    private fun tiles(activity: Activity) = AppDriver.texts(activity).filter { it.endsWith("clips") }

    @Test
    fun aMarkedTemplateIsListedUntilItIsUnmarked() {
        // The device id that the start's handshake leaves (favourites are kept per device).
        Constants.deviceId = "dev_fav_test"
        val dashboard = AppDriver.start(Intent().setClassName("com.melbemex.shortvideos.maker.templates.editor", NewMainActivity::class.java.name)) as NewMainActivity
        AppDriver.settle(1000)
        assertTrue(AppDriver.tap(dashboard, "Templates"))
        val model = dashboard.dashboardViewModel
        assertTrue(AppDriver.settleUntil(60) { model.miniTemplates.value.isNotEmpty() && "Birthday" in AppDriver.texts(dashboard) })
        val template = model.miniTemplates.value.first { it.templateId == "tpl_002" }
        val favourites = dashboard.favoritesViewModel

        // The template screen's favourite tap.
        runBlocking { FavoriteClickCoroutine(Offset.Zero, template, favourites, mutableStateOf(Triple(Offset.Zero, false, 0f))) }
        assertEquals(listOf("tpl_002"), favourites.favorites.map { it.templateId })

        // The favourites panel of the Templates tab lists it, fetched from the backend.
        tapFavourites(dashboard)
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.settleUntil(30) { tiles(dashboard) == listOf("6.0s · 1 clips") })

        // Unmarking removes it on the backend: the panel, opened again, lists nothing.
        runBlocking { favourites.applySearch(template, "tpl_002", false) }
        assertEquals(emptyList<String>(), favourites.favorites.map { it.templateId })
        assertTrue(AppDriver.tap(dashboard, "Birthday"))
        AppDriver.settle(1000)
        tapFavourites(dashboard)
        AppDriver.settle(3000)
        assertEquals(AppDriver.texts(dashboard).toString(), emptyList<String>(), tiles(dashboard))
    }
}
