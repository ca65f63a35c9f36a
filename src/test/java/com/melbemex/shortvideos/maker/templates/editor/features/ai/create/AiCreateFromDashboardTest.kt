package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.coins.CoinManager
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * From the dashboard's AI tools: the AI create sheet shows the coin balance, its coin pill
 * offers the reward dialog, and a prompt finished with the keyboard's Done runs the text-to-image
 * generation, whose picture is saved before the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AiCreateFromDashboardTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { ShadowChoreographer.setPaused(false); AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun aPromptFromTheAiToolMakesASavedPicture() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        CoinManager.saveCoins(app, 3)
        // A later start (language and onboarding done): past the splash ad to the dashboard.
        AppDriver.laterStart()
        val splash = AppDriver.startApp()
        assertTrue(AppDriver.closeAd(splash))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        val dashboard = AppDriver.follow(splash, hops = 1)
        AppDriver.closeAd(dashboard, 3)
        assertTrue(AppDriver.texts(dashboard).joinToString(), AppDriver.tap(dashboard, "Ai text image"))
        ShadowChoreographer.setPaused(true)
        assertTrue(AppDriver.settleUntil(20) { "Close" in AppDriver.texts(dashboard).joinToString() })
        assertTrue(AppDriver.texts(dashboard).toString(), "3" in AppDriver.texts(dashboard))

        // The coin pill offers the reward dialog; its close leaves the sheet.
        assertTrue(AppDriver.tap(dashboard, "3"))
        assertTrue(AppDriver.settleUntil(10) { "Watch ad" in AppDriver.texts(dashboard) })
        assertTrue(AppDriver.tap(dashboard, "Close"))
        AppDriver.settle(1000)

        assertTrue(AppDriver.type(dashboard, "A red fox running through a snowy forest"))
        AppDriver.settle(1000)
        imeDone(dashboard)
        val pictures = File(app.filesDir, "MelbemexAi/Images")
        assertTrue(AppDriver.settleUntil(60) { pictures.listFiles()?.isNotEmpty() == true })
        AppDriver.settleUntil(30) { ShadowDialog.getShownDialogs().none { it.isShowing } }
        assertFalse(AppDriver.texts(dashboard).toString(), AppDriver.texts(dashboard).any { "red fox" in it })
        assertTrue(pictures.listFiles()!!.single().length() > 0)
    }

    /** Presses the keyboard's action (Done) on the text field in front. */
    private fun imeDone(activity: Activity) {
        fun all(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(all(it)) } }
        fun views(v: View): Sequence<View> = sequence { yield(v); if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i))) }
        val roots = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } + activity.window.decorView
        val field = roots.flatMap { views(it).filterIsInstance<ViewRootForTest>().toList() }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode).toList() }
            .first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
        field.config[SemanticsActions.OnImeAction].action!!()
    }
}
