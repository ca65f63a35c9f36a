package com.melbemex.shortvideos.maker.templates.editor.features.settings

import analytics.events.AnalyticsTracker
import analytics.events.MixpanelTracker
import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.theme.ThemeMode
import app.theme.ThemePreferences
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import im.crisp.client.external.ChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start, settings and the support chat opened from the dashboard's top bar; the theme and the language are changed there, and its links go out. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun themeAndLanguageChangeFromSettings() {
        AppDriver.laterStart()
        val splash = AppDriver.startApp()
        assertTrue(AppDriver.closeAd(splash))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        val dashboard = AppDriver.follow(splash, 1)
        assertEquals(NewMainActivity::class.java, dashboard.javaClass)
        // The top bar's icons have no label: the first in its row is settings, the second the support chat.
        topBarIcon(dashboard, 1).invoke()
        assertEquals(ChatActivity::class.java.name, AppDriver.nextStarted(dashboard)!!.component!!.className)
        topBarIcon(dashboard, 0).invoke()
        val settings = AppDriver.follow(dashboard, 1)
        assertEquals(SettingsActivity::class.java, settings.javaClass)

        assertTrue(AppDriver.tap(settings, "Dark"))
        AppDriver.settle(1000)
        assertEquals(ThemeMode.DARK, ThemePreferences.loadThemeMode(settings))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // Rate, feedback, share and privacy each hand on to the app that does it: the store, mail, a share target, the browser.
        for ((label, action) in listOf("Rate us" to Intent.ACTION_VIEW, "Help feedback" to Intent.ACTION_CHOOSER,
                "Share" to Intent.ACTION_CHOOSER, "Privacy policy" to Intent.ACTION_VIEW)) {
            assertTrue(label, AppDriver.tap(settings, label))
            AppDriver.settle(1000)
            assertEquals(label, action, AppDriver.nextStarted(settings)?.action)
        }
        val actions = (AnalyticsTracker.tracker as MixpanelTracker).events.filter { it.first == "user_action" }.map { it.second.optString("user_action") }
        assertTrue(actions.toString(), actions.containsAll(listOf("write_review", "contact_us", "invite", "privacy_policy")))

        assertTrue(AppDriver.tap(settings, "Language"))
        AppDriver.settle(1000)
        assertTrue(AppDriver.tap(settings, "Español"))
        assertTrue(AppDriver.tap(settings, "Next"))
        AppDriver.settle(1000)
        assertEquals("es", LanguageUtils.getSavedLanguageCode(settings))
        val texts = AppDriver.texts(settings)
        assertTrue(texts.joinToString(), texts.contains("Español"))
    }

    /** The click of the [index]th clickable node of the dashboard's top row, left to right. */
    private fun topBarIcon(activity: Activity, index: Int): () -> Boolean {
        fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(nodes(it)) } }
        val root = generateSequence(listOf(activity.window.decorView)) { level ->
            level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().first().semanticsOwner.unmergedRootSemanticsNode
        val clickable = nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.toList()
        val top = clickable.minOf { it.boundsInRoot.top }
        val row = clickable.filter { it.boundsInRoot.top - top < 40f }.sortedBy { it.boundsInRoot.left }
        return row[index].config[SemanticsActions.OnClick].action!!
    }
}
