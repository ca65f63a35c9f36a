package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceUtils
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 3: the node onboarding steps through the intro videos, the use-case question and the hold screen to the dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OnBoardingStepsTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun stepsEndOnTheDashboard() {
        val onboarding = AppDriver.start(Intent(app, OnBoardingActivity::class.java)) as androidx.activity.ComponentActivity
        AppDriver.settle(1000)
        for (title in listOf("Make videos from templates", "Edit clips in seconds", "Share your story")) {
            assertTrue(AppDriver.texts(onboarding).joinToString(), title in AppDriver.texts(onboarding))
            assertTrue(AppDriver.tap(onboarding, "Next"))
            AppDriver.settle(1000)
        }
        // The use-case question, then the hold screen.
        assertTrue(AppDriver.tap(onboarding, "Next"))
        AppDriver.settle(1000)
        assertTrue(AppDriver.texts(onboarding).joinToString(), "Growth on hold header" in AppDriver.texts(onboarding))
        // The hold screen swallows back presses until its wait ends, and then goes on.
        onboarding.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(400)
        assertFalse(AppDriver.hasStarted(onboarding))
        AppDriver.settle(3000)
        onboarding.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle()
        assertEquals(NewMainActivity::class.java.name, AppDriver.nextStarted(onboarding)?.component?.className)
        assertTrue(PreferenceUtils.getBoolean(app, "onBoardingDone", false))
    }
}
