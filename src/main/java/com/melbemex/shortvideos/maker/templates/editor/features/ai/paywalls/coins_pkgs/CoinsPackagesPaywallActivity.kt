/*
 * Shows the coins-packages paywall in Compose and, when asked, sends the user back into the flow
 * that opened it. `onCreate` reads the "from" and "paywallType" extras, falling back to defaults,
 * and logs a "paywall_open" / "viewing" purchase event with them. `routeFromSource` later switches
 * on the stored `fromSource`, so it relies on `onCreate` having already run. It sets view-model
 * flags, the global `UiUtils.initialized` or a preference, or starts another screen, and then
 * always closes this one.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs

import app.remotes.Remotes
import app.ui.theme.AppTheme
import paywall.coins.CoinsPaywallContent
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro
import analytics.events.PurchaseAnalytics
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import app.inapp.models.InAppOptionModel
import app.util.UiUtils
import app.prefs.PreferenceUtils
import app.dashboard.compose.DashboardLauncher
import app.dashboard.compose.TemplateNavigator

class CoinsPackagesPaywallActivity : AppCompatActivity() {
    private val viewModel: OthersUIStateControlsViewModel by viewModel()
    lateinit var selectedSubscription: InAppOptionModel
    @JvmField var fromSource: String = ""
    @JvmField var paywallType: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // A missing extra, or a null intent, falls back to this screen's own source name, which
        // `routeFromSource` matches without doing any extra work.
        fromSource = intent?.getStringExtra("from") ?: "ai_coins_packages"
        paywallType = intent?.getStringExtra("paywallType") ?: "G: Coins Packages"
        // A remote-config key, passed on unchanged to the paywall content.
        val ti = Remotes.subtitleKey
        val tc = "paywall_open"
        val pc = "viewing"
        // Logged from `onCreate`, so a recreated activity logs the open event again.
        PurchaseAnalytics.logPurchaseEvent(fromSource, paywallType, tc, pc)
        // The coins paywall in the app theme, drawn under the system bars like the other paywalls.
        setContent { AppTheme.ThemedContent(this, true) { CoinsPaywallContent(this, ti) } }
    }
    // Continues the flow the paywall was opened from, then closes the screen.
    fun routeFromSource() {
        // A source that matches no branch gets no extra step and still reaches the finish below,
        // just like the three empty branches.
        when (fromSource) {
            "onboarding_new" -> { viewModel.isLoading.value = true }
            "ai_coins_packages" -> {  }
            "ai_coins_only" -> { }
            "settings_premium" -> { }
            "dashboard_long" -> { UiUtils.initialized = true }
            "export_paywall", "export_paywall_rewarded" -> { viewModel.isExporting.value = true }
            "onboarding", "onboarding_indicator", "onboarding_short" -> {
                // The flag is set and "onBoardingDone" is stored as true before the dashboard
                // opens, so both changes are in place by the time it starts.
                UiUtils.initialized = true
                PreferenceUtils.putValue(this, true, "onBoardingDone")
                DashboardLauncher.openMainDashboard(this)
            }
            "intro_onboarding" -> { startActivity(Intent(this, OnBoardingActivityIntro::class.java)) }
        }
        // Runs after every branch, so any screen started above is launched before this activity
        // finishes.
        TemplateNavigator.finishWithTransition(this)
    }
}
