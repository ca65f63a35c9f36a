/*
 * Drives the onboarding activity's intro pages against the local backend, waiting for each page's
 * title before tapping Next, and checks what the last page does under the remote rating switch.
 * With the switch on, the review request fails and a toast reports it; with it off, no toast
 * appears.
 */
package app.onboarding

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The intro videos ask for an in-app review on their last page; with no store here, the user is told. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OnboardingReviewTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() {
        // The switch is process-wide, so it is reset here or the second pass's false would reach
        // later tests.
        Remotes.onboardingRatingEnabled = true
        AppDriver.stopBackend()
        // Koin's global context outlives each test; stopping it lets the next test's application
        // start its own.
        org.koin.core.context.stopKoin()
    }

    private fun introsToTheLastPage(): android.app.Activity {
        val onboarding = AppDriver.start(Intent(app, OnBoardingActivity::class.java))
        for (title in listOf("Make videos from templates", "Edit clips in seconds")) {
            AppDriver.settleUntil(10) { title in AppDriver.texts(onboarding) }
            AppDriver.settle(1500)
            // The message lists the screen's texts, so a failed tap shows what was there.
            assertTrue(AppDriver.texts(onboarding).joinToString(), AppDriver.tap(onboarding, "Next"))
        }
        AppDriver.settleUntil(10) { "Share your story" in AppDriver.texts(onboarding) }
        assertTrue(AppDriver.texts(onboarding).joinToString(), "Share your story" in AppDriver.texts(onboarding))
        AppDriver.settle(1000)
        return onboarding
    }

    @Test
    fun lastIntroPageAsksForAReviewOnlyWhenTheRemoteSettingAllows() {
        introsToTheLastPage()
        // No store app answers the request: the failure is shown, not swallowed.
        assertEquals("Couldn't open the review", ShadowToast.getTextOfLatestToast())

        // Clears the first pass's toast so assertNull sees only what the second pass shows.
        ShadowToast.reset()
        Remotes.onboardingRatingEnabled = false
        introsToTheLastPage()
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
