/*
 * Types "travel" into the recent-search screen, waits for the local backend's suggestions, submits
 * the search, and checks that a found category's "View all" opens the category screen with its
 * templates. The search field is taken as the first Compose semantics node that has a SetText
 * action. The category screen's SearchViewModel is read through Koin to compare template titles in
 * order.
 */
package app.search.categories

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.searches.RecentSearchActivity
import com.melbemex.shortvideos.maker.templates.editor.features.clips.categories.TemplateCategoryActivity
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A search's results list the categories it found; a category's "View all" opens its templates in the category list. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchCategoriesTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    /**
     * Yields a node, then all of its descendants, depth first.
     */
    private fun all(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(all(it)) } }
    private fun views(v: View): Sequence<View> = sequence { yield(v); if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i))) }
    private fun searchField(activity: Activity): SemanticsNode = views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        .first { it.config.getOrNull(SemanticsActions.SetText) != null }

    @Test
    fun aFoundCategoryOpensItsTemplates() {
        val search = AppDriver.start(Intent().setClassName("com.melbemex.shortvideos.maker.templates.editor", RecentSearchActivity::class.java.name))
        AppDriver.settle()
        // SetText replaces the field's content with "travel", as typing would, with no keyboard
        // needed.
        searchField(search).config[SemanticsActions.SetText].action!!(AnnotatedString("travel"))
        // The typed text brings the backend's recommendations first.
        assertTrue(AppDriver.settleUntil(30) { "Summer Travel Diaries" in AppDriver.texts(search) })
        // OnImeAction runs the field's keyboard action, which submits the search.
        searchField(search).config[SemanticsActions.OnImeAction].action!!()
        // The results replace the suggestions (whose rows carry a "timer" icon); the category found stands above the templates.
        val found = AppDriver.settleUntil(30) { AppDriver.texts(search).let { "timer" !in it && "Summer Travel Diaries" in it } }
        // On failure, the message prints the screen's texts.
        assertTrue(AppDriver.texts(search).toString(), found)
        // Writes the result texts to the test log; it asserts nothing.
        println("results: " + AppDriver.texts(search))

        assertTrue(AppDriver.tap(search, "View all"))
        // Robolectric records a started activity without launching it, so the intent is taken here
        // and started by hand.
        val intent = AppDriver.nextStarted(search)!!
        assertEquals(TemplateCategoryActivity::class.java.name, intent.component!!.className)
        val screen = AppDriver.start(intent) as TemplateCategoryActivity
        val model = screen.getViewModel<SearchViewModel>()
        // The category's own templates, searched by its id.
        assertTrue(AppDriver.settleUntil(30) { model.recentSearches.isNotEmpty() })
        // Gives later results time to arrive before the exact list is compared, since a partial
        // list would fail the check.
        AppDriver.settle(2000)
        // assertEquals on lists also checks the order of the titles.
        assertEquals(listOf("Beach Day Slides", "Road Trip Map", "Mountain Sunrise"), model.recentSearches.map { it.title })
        println("category: " + AppDriver.texts(screen))
    }
}
