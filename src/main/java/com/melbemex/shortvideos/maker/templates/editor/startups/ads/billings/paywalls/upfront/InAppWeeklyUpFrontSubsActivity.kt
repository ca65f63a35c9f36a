/*
 * Shows a Compose paywall, logs a paywall_open event when created, and when routeAfterPaywall is
 * called, performs one step chosen by the launching intent's "from" extra and then finishes.
 * onCreate fills fromSource and paywallType from the intent extras. routeAfterPaywall reads
 * fromSource, so it relies on onCreate having run first. The activity passes itself into
 * PaywallScreenContent together with the remote subtitle text.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.upfront

import android.content.Intent
import android.os.Bundle
import analytics.events.PurchaseAnalytics
import app.dashboard.compose.DashboardLauncher
import app.paywall.ui2.PaywallScreenContent
import app.remotes.Remotes
import app.util.UiUtils
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.inapp.models.InAppOptionModel
import androidx.activity.enableEdgeToEdge

/**
 * Standalone activity that shows the weekly up-front paywall and routes the
 * user onward, based on the `from` extra, when the paywall is closed.
 */
class InAppWeeklyUpFrontSubsActivity : AppCompatActivity() {
    // ── ViewModel & helpers ───────────────────────────────────────────────────
    private val viewModel: OthersUIStateControlsViewModel by viewModel()
    /**
     * Declared lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedSubscription: InAppOptionModel
    var fromSource = ""
    var paywallType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // A launch without a "from" extra falls back to "onboarding", so closing the paywall marks
        // onboarding done and opens the dashboard.
        fromSource = intent?.getStringExtra("from") ?: "onboarding"
        // This label is only passed to the analytics call below.
        paywallType = intent?.getStringExtra("paywallType") ?: "B: Weekly Up Front"

        // May be null, in which case the screen receives an empty string.
        val paywallText = Remotes.subtitleKey

        // ── analytics

        PurchaseAnalytics.logPurchaseEvent(
            fromSource,
            paywallType,
            "paywall_open",
            "viewing",
        )

        // ── content ───────────────────────────────────────────────────────────
        setContent {
            PaywallScreenContent(this, paywallText ?: "")
        }
    }

    /**
     * Called when the paywall is closed. Acts on the `from` extra and then
     * finishes the activity.
     */
    fun routeAfterPaywall() {
        // There is no else branch, so an unlisted source, such as "settings", does nothing here
        // and only reaches finish(). Example: with "onboarding_short", the flag is set, the
        // preference is stored, the dashboard opens, and then the activity finishes.
        when (fromSource) {
            "intro_onboarding" -> {
                startActivity(
                    Intent(
                        this,
                        OnBoardingActivityIntro::class.java,
                    ),
                )
            }

            "onboarding", "onboarding_indicator", "onboarding_short" -> {
                // Mark onboarding done and open the dashboard.
                UiUtils.initialized = true
                // Stores true under the "onBoardingDone" key in addition to setting the in-memory
                // flag above.
                app.prefs.PreferenceUtils
                    .putValue(this, true, "onBoardingDone")
                DashboardLauncher.openMainDashboard(this)
            }

            "export_paywall_rewarded" -> {
                viewModel.isExporting.value = true
            }

            "export_paywall" -> {
                // Takes the same action as the rewarded export source.
                viewModel.isExporting.value = true
            }

            "dashboard_long" -> {
                app.util.UiUtils.initialized = true
            }

            "settings_premium" -> {
                // No extra action; the activity just finishes.
            }

            "onboarding_new" -> {
                viewModel.isLoading.value = true
            }
        }
        // Runs for every source, including unmatched ones.
        finish()
    }
}
