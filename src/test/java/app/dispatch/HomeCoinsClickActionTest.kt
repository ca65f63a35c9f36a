package app.dispatch

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceUtils
import app.prefs.getBillingCapability
import app.remotes.Remotes
import app.startup.AppConstants
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The dashboard's coins pill is a premium action: the code's premium check sends a free
 * user to the paywall that the remote setting names for free users.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeCoinsClickActionTest {
    @Before fun startBackend() = AppDriver.startBackend()

    @After fun stopBackend() {
        Remotes.freeCoinsPlacement = "G"
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun aFreeUserTappingThePillReachesTheFreeUsersPaywall() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // A later start (language and onboarding done) with 37 coins, so the pill reads "37".
        app.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean(AppConstants.IS_LANG_SELECTED, true).putInt("ai_templates_coins", 37).commit()
        PreferenceUtils.putValue(app, true, "onBoardingDone")
        // What the remote settings say: free users meet the weekly dark paywall here.
        Remotes.freeCoinsPlacement = "K0"
        val splash = AppDriver.startApp()
        // A free user meets the splash interstitial (a placeholder) first.
        assertTrue(AppDriver.closeAd(splash))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        val dashboard = AppDriver.follow(splash, hops = 1)
        assertEquals(NewMainActivity::class.java, dashboard.javaClass)
        AppDriver.settleUntil(30) { "37" in AppDriver.texts(dashboard) }
        // An app-open placeholder may stand in front of the dashboard.
        AppDriver.closeAd(dashboard, 3)

        assertTrue(AppDriver.texts(dashboard).joinToString(), AppDriver.tap(dashboard, "37"))
        AppDriver.settle()
        val paywall = AppDriver.follow(dashboard, hops = 1)
        assertEquals(InAppWeeklyDarkNoTrialActivity::class.java, paywall.javaClass)
        assertEquals("ai_dashboard", paywall.intent.getStringExtra("from"))
        assertFalse(paywall.getBillingCapability().isPremium())
    }
}
