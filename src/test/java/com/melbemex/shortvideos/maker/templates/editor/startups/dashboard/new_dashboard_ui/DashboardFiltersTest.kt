package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The Templates tab's filters ask the backend for the templates of the chosen options and list them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DashboardFiltersTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    private fun all(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(all(it)) } }
    private fun views(v: View): Sequence<View> = sequence { yield(v); if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i))) }

    /** The segments row's filter button: it has no text; it stands left of the heart (heart, search, then the chips). */
    private fun tapFilter(activity: NewMainActivity) {
        val nodes = views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
        val clickable = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        var chip: SemanticsNode? = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Birthday" }
        while (chip != null && chip.config.getOrNull(SemanticsActions.OnClick) == null) chip = chip.parent
        val heart = clickable[clickable.indexOfFirst { it.id == chip!!.id } - 2].boundsInRoot
        val filter = clickable.filter { kotlin.math.abs(it.boundsInRoot.center.y - heart.center.y) < 8f && it.boundsInRoot.right <= heart.left + 1f }
        filter.maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
    }

    /** A finger drags the screen's content up. */
    private fun dragUp(activity: NewMainActivity) {
        val root = activity.window.decorView
        val x = root.width / 2f
        val y = root.height * 0.7f
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, MotionEvent.ACTION_MOVE, x, y - 40f * i, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 176L, MotionEvent.ACTION_UP, x, y - 400f, 0))
    }

    @Test
    fun appliedFiltersListTheServedTemplatesOfTheChosenOptions() {
        val dashboard = AppDriver.startDashboard() as NewMainActivity
        // The filter button opens the filters once the Edit tab's list has been scrolled (before that, the unlock dialog).
        assertEquals(0, dashboard.othersUiState.bottomNavIndex.intValue)
        dragUp(dashboard)
        assertTrue(AppDriver.settleUntil(5) { dashboard.othersUiState.isSearchActive.value })
        assertTrue(AppDriver.tap(dashboard, "Templates"))
        assertTrue(AppDriver.settleUntil(60) { "Birthday" in AppDriver.texts(dashboard) })
        tapFilter(dashboard)
        // The filter sheet: each served heading with its options, Close (nothing chosen yet) and Apply.
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.settleUntil(30) { AppDriver.texts(dashboard).containsAll(listOf("Mood", "Clips", "5 clips", "Close", "Apply")) })
        // Apply with nothing chosen only says so; the sheet stays.
        assertTrue(AppDriver.tap(dashboard, "Apply"))
        assertTrue(AppDriver.settleUntil(5) { ShadowToast.getTextOfLatestToast() == "Select atleast one filter" })
        assertTrue(dashboard.othersUiState.isFilterOpen.value)
        assertTrue(AppDriver.tap(dashboard, "5 clips"))
        assertTrue(AppDriver.settleUntil(5) { "Clear" in AppDriver.texts(dashboard) })
        assertTrue(AppDriver.tap(dashboard, "Apply"))
        assertEquals(listOf("5 clips"), dashboard.othersUiState.selectedTags)

        // The filtered grid: the three served templates made of five clips.
        val model = dashboard.searchFilterViewModel
        assertTrue(AppDriver.settleUntil(30) { model.filters.value.isNotEmpty() })
        assertEquals(listOf("tpl_003", "tpl_005", "tpl_008"), model.filters.value.map { it.templateId })
        // One tile each, the dialog gone.
        val tiles = listOf("15.0s · 5 clips", "14.0s · 5 clips", "12.0s · 5 clips")
        assertTrue(AppDriver.texts(dashboard).toString(), AppDriver.settleUntil(20) { AppDriver.texts(dashboard).filter { it.endsWith("clips") } == tiles })
    }
}
