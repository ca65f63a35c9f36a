package com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.searches

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard's search icon opens the search screen; a search typed there reaches the backend; its templates are shown and it is listed as recent. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecentSearchActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    private fun all(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(all(it)) } }
    private fun views(v: View): Sequence<View> = sequence { yield(v); if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i))) }
    private fun searchField(activity: Activity): SemanticsNode = views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        .first { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** The segments row's search icon: it has no text, and stands just before the first segment chip (filter, heart, search, chips). */
    private fun tapSearch(activity: Activity) {
        val nodes = views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
        val clickable = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        var chip: SemanticsNode? = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Birthday" }
        while (chip != null && chip.config.getOrNull(SemanticsActions.OnClick) == null) chip = chip.parent
        clickable[clickable.indexOfFirst { it.id == chip!!.id } - 1].config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun aSubmittedSearchShowsTheServedTemplatesAndBecomesARecentSearch() {
        // The device id that the start's handshake leaves (recent searches are kept per device).
        app.api.Constants.deviceId = "dev_search_test"
        // The Templates tab's search icon opens the search screen.
        val dashboard = AppDriver.start(Intent().setClassName("com.melbemex.shortvideos.maker.templates.editor", NewMainActivity::class.java.name))
        AppDriver.settle(1000)
        assertTrue(AppDriver.tap(dashboard, "Templates"))
        assertTrue(AppDriver.settleUntil(60) { "Birthday" in AppDriver.texts(dashboard) })
        tapSearch(dashboard)
        val intent = AppDriver.nextStarted(dashboard)!!
        assertEquals(RecentSearchActivity::class.java.name, intent.component!!.className)
        val activity = AppDriver.start(intent)
        AppDriver.settle()
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).none { it.contains("Beach", ignoreCase = true) })

        searchField(activity).config[SemanticsActions.SetText].action!!(AnnotatedString("beach"))
        // The typed text brings the backend's recommendations.
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.settleUntil(30) { AppDriver.texts(activity).any { it.contains("Beach day slides", ignoreCase = true) } })
        searchField(activity).config[SemanticsActions.OnImeAction].action!!()
        // The results replace the suggestions (their rows carry a "timer" icon) and show the one served template that matches.
        val model = (activity as RecentSearchActivity).getViewModel<SearchViewModel>()
        assertTrue(AppDriver.settleUntil(30) { model.recentSearches.isNotEmpty() && "timer" !in AppDriver.texts(activity) })
        assertEquals(listOf("Beach Day Slides"), model.recentSearches.map { it.title })
        println("results: " + AppDriver.texts(activity))

        // Back on the recent searches, the backend now lists the search.
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(1000)
        searchField(activity).config[SemanticsActions.SetText].action!!(AnnotatedString(""))
        assertTrue(AppDriver.settleUntil(30) { model.resultList.any { it.name == "beach" && it.isRecent == true } })
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.settleUntil(10) { "Beach" in AppDriver.texts(activity) })
        println("recent: " + AppDriver.texts(activity))
    }

    @Test
    fun aSearchSubmittedRightAfterTypingSearchesTheTypedText() {
        app.api.Constants.deviceId = "dev_search_test"
        val activity = AppDriver.start(Intent().setClassName("com.melbemex.shortvideos.maker.templates.editor", RecentSearchActivity::class.java.name))
        AppDriver.settle()
        // Search is pressed at once, before the typing has paused long enough to bring suggestions.
        searchField(activity).config[SemanticsActions.SetText].action!!(AnnotatedString("beach"))
        searchField(activity).config[SemanticsActions.OnImeAction].action!!()
        val model = (activity as RecentSearchActivity).getViewModel<SearchViewModel>()
        assertTrue(AppDriver.settleUntil(30) { model.recentSearches.isNotEmpty() })
        assertEquals(listOf("Beach Day Slides"), model.recentSearches.map { it.title })
    }
}
