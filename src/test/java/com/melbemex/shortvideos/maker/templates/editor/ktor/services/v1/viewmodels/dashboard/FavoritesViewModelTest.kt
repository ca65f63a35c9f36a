package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.ui.PlayerView
import app.api.Constants
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.TemplateDetailsActivity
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
import org.robolectric.shadows.ShadowChoreographer

/** A double tap on a template's video marks it as a favourite, stored by the backend and listed on the favourites panel; unmarked, it leaves the list. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FavoritesViewModelTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { ShadowChoreographer.setPaused(false); AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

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

    /** Two taps, 100 ms apart, in the middle of the template's video, sent to the Compose view that holds it. */
    private fun doubleTapVideo(activity: Activity) {
        val video = views(activity.window.decorView).first { it is PlayerView }
        val host = generateSequence(video.parent as View?) { it.parent as? View }.first { it is ViewRootForTest }
        val (v, h) = IntArray(2).also { video.getLocationInWindow(it) } to IntArray(2).also { host.getLocationInWindow(it) }
        val x = v[0] - h[0] + video.width / 2f
        val y = v[1] - h[1] + video.height / 2f
        val start = SystemClock.uptimeMillis()
        for ((down, up) in listOf(0L to 50L, 150L to 200L)) {
            host.dispatchTouchEvent(MotionEvent.obtain(start + down, start + down, MotionEvent.ACTION_DOWN, x, y, 0))
            host.dispatchTouchEvent(MotionEvent.obtain(start + down, start + up, MotionEvent.ACTION_UP, x, y, 0))
        }
    }

    private fun tiles(activity: Activity) = AppDriver.texts(activity).filter { it.endsWith("clips") }

    @Test
    fun aMarkedTemplateIsListedUntilItIsUnmarked() {
        // The device id that the start's handshake leaves (favourites are kept per device).
        Constants.deviceId = "dev_fav_test"
        val dashboard = AppDriver.start(Intent().setClassName("com.melbemex.shortvideos.maker.templates.editor", NewMainActivity::class.java.name)) as NewMainActivity
        AppDriver.settle(1000)
        assertTrue(AppDriver.tap(dashboard, "Templates"))
        assertTrue(AppDriver.settleUntil(60) { "Birthday" in AppDriver.texts(dashboard) && "6.0s · 1clips" in AppDriver.texts(dashboard) })
        val favourites = dashboard.favoritesViewModel

        // The template's tile opens its screen (after the interstitial's placeholder when one shows).
        assertTrue(AppDriver.tap(dashboard, "6.0s · 1clips"))
        AppDriver.settleUntil(20) { AppDriver.hasStarted(dashboard) || AppDriver.texts(dashboard).any { "tap to close" in it } }
        if (!AppDriver.hasStarted(dashboard)) assertTrue(AppDriver.closeAd(dashboard))
        AppDriver.settleUntil(10) { AppDriver.hasStarted(dashboard) }
        // The template screen's endless animations follow the looper's clock from here (to the end: the screen is never destroyed).
        ShadowChoreographer.setPaused(true)
        val details = AppDriver.follow(dashboard)
        assertTrue(details is TemplateDetailsActivity)
        assertTrue(AppDriver.settleUntil(30) { views(details.window.decorView).any { it is PlayerView && it.width > 0 } })

        // A double tap on its video marks it.
        doubleTapVideo(details)
        assertTrue(AppDriver.settleUntil(20) { favourites.favorites.isNotEmpty() })
        assertEquals(listOf("tpl_002"), favourites.favorites.map { it.templateId })
        details.finish()

        // The favourites panel of the Templates tab lists it, fetched from the backend.
        tapFavourites(dashboard)
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.settleUntil(30) { tiles(dashboard) == listOf("6.0s · 1 clips") })

        // Unmarking removes it on the backend: the panel, opened again, lists nothing.
        runBlocking { favourites.applySearch(favourites.favorites.first(), "tpl_002", false) }
        assertEquals(emptyList<String>(), favourites.favorites.map { it.templateId })
        assertTrue(AppDriver.tap(dashboard, "Birthday"))
        AppDriver.settle(1000)
        tapFavourites(dashboard)
        AppDriver.settle(3000)
        assertEquals(AppDriver.texts(dashboard).toString(), emptyList<String>(), tiles(dashboard))
    }
}
