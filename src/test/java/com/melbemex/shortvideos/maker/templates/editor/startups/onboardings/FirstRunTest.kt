package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings

import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import app.openad.AppOpenManager
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator.OnBoardingActivityIndicators
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import android.content.pm.PackageManager
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** A whole first run, in its own JVM (the dashboard it reaches leaves ad state behind). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FirstRunTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() {
        ShadowChoreographer.setPaused(false)
        // The process lifecycle outlives this test's application: the dashboard's app-open manager leaves it.
        AppOpenManager.instance?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    /** Language, the onboarding the splash picks, a permission answered, the dashboard in that language. */
    @Test
    fun firstRunEndsOnTheDashboardInTheChosenLanguageAndTheNextStartGoesStraightThere() {
        val splash = AppDriver.startApp()
        AppDriver.settleUntil { "App language" in AppDriver.texts(splash) }
        assertTrue(AppDriver.tap(splash, "Español"))
        assertTrue(AppDriver.tap(splash, "Next"))
        // A free user meets the splash interstitial; the flow goes on once it is closed.
        assertTrue(AppDriver.closeAd(splash))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        val onboarding = AppDriver.start(AppDriver.nextStarted(splash)!!)
        assertTrue(onboarding.javaClass.name, onboarding.javaClass.name.contains(".startups.onboardings."))
        // The intro videos, each with its title, then the use-case question, then the hold screen.
        for (title in listOf("Make videos from templates", "Edit clips in seconds", "Share your story")) {
            AppDriver.settleUntil(10) { title in AppDriver.texts(onboarding) }
            assertTrue(AppDriver.texts(onboarding).joinToString(), title in AppDriver.texts(onboarding))
            // The button takes one tap per moment (debounced).
            AppDriver.settle(1500)
            assertTrue(AppDriver.tap(onboarding, "Next"))
        }
        AppDriver.settleUntil(10) { "Creator" in AppDriver.texts(onboarding).joinToString() }
        assertTrue(AppDriver.texts(onboarding).joinToString(), AppDriver.tap(onboarding, "Creator"))
        // The hold screen's spinner never ends: frames follow the looper's clock from here.
        ShadowChoreographer.setPaused(true)
        AppDriver.settle(1500)
        assertTrue(AppDriver.tap(onboarding, "Next"))
        AppDriver.settle(3000)
        println("hold: " + AppDriver.texts(onboarding))
        // Once its wait is over, the hold screen lets the user on with back.
        (onboarding as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.settleUntil(10) { AppDriver.hasStarted(onboarding) }
        val dashboard = AppDriver.start(AppDriver.nextStarted(onboarding)!!)
        assertEquals(NewMainActivity::class.java.name, dashboard.javaClass.name)
        assertEquals("es", dashboard.resources.configuration.locales[0].language)
        AppDriver.settle()
        println("dashboard: " + AppDriver.texts(dashboard))
        // The Projects tab asks for media access, and the user allows each request.
        assertTrue(AppDriver.tap(dashboard, "Projects"))
        AppDriver.settle()
        assertTrue(AppDriver.texts(dashboard).joinToString(), AppDriver.tap(dashboard, "Grant permission"))
        AppDriver.settle()
        var request = shadowOf(dashboard).lastRequestedPermission
        assertNotNull(request)
        while (request != null) {
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            AppDriver.settle()
            request = shadowOf(dashboard).lastRequestedPermission.takeIf { it !== request }
        }
        assertFalse(AppDriver.texts(dashboard).joinToString(), "Almost there required permissions" in AppDriver.texts(dashboard))

        // A second start skips language and onboarding (the permission requests' intents are let go first).
        while (AppDriver.nextStarted(dashboard) != null) Unit
        val again = AppDriver.startApp()
        assertTrue(AppDriver.closeAd(again))
        AppDriver.settleUntil { AppDriver.hasStarted(again) }
        assertEquals(NewMainActivity::class.java.name, AppDriver.nextStarted(again)?.component?.className)
    }
}
