/*
 * Drives the Filter tool in an editor started straight from an intent, with no picked clip. It
 * opens the sheet, finds its clickable nodes in the Compose semantics tree and clicks one by
 * position. It then checks the selected filter in the FilterViewModel from Koin, the UI state's
 * status and that the sheet is hidden. Positions come from walking views and semantics nodes in
 * pre-order.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The editor's Filter tool opens the filter sheet; a tapped filter is checked, applied, and the sheet closes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorFilterTest {
    /**
     * Stops Koin so the next test's application can start it again.
     */
    @After fun tearDown() {
        org.koin.core.context.stopKoin()
    }

    /**
     * Pre-order walk: a node, then each child's whole subtree in turn.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
    /**
     * The same pre-order walk over the view tree, used to reach the Compose root that exposes the
     * semantics tree.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun tappedFilterIsAppliedAndTheSheetCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The extras mark a Create project for a non-premium user.
        val editor = AppDriver.start(
            Intent(app, VideoEditingActivity::class.java).putExtra("videoProjectType", "Create").putExtra("isPremium", false)
        ) as VideoEditingActivity
        AppDriver.settle()
        assertTrue(AppDriver.tap(editor, "Text lemon"))
        AppDriver.settle(2000)
        val shown = AppDriver.texts(editor)
        // These texts show only once the filter sheet is open.
        assertTrue(shown.toString(), "Aspect ratio adjust" in shown && "No filter selected" in shown)

        // The filter tiles are pictures: the tile after "None" is "Controls".
        val root = views(editor.window.decorView).filterIsInstance<ViewRootForTest>().single()
        // Clickable nodes in screen-tree order, so siblings keep their on-screen order.
        val clickable = nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // The last clickable node whose subtree has the Close description is the sheet's close
        // button. The next clickable is the None tile.
        val close = clickable.indexOfLast { n -> nodes(n).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") } }
        // Runs the tile's click action directly instead of sending a touch.
        clickable[close + 2].config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle(2000)

        val filters: FilterViewModel = get(FilterViewModel::class.java)
        assertEquals(listOf("Controls"), filters.getSelectedFilters().map { it.configFlow.value.name })
        // The status and the hidden sheet show that the click both applied the filter and closed
        // the sheet.
        assertEquals("Filters Applied", editor.uiStateControlsViewModel.filterStatus.value)
        assertFalse(editor.uiStateControlsViewModel.isProjectFilterSheetVisible.value)
        assertTrue("Text lemon" in AppDriver.texts(editor))
    }
}
