package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo

import activities.setup
import analytics.events.PurchaseAnalytics
import analytics.logEvent
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.ui.sections.PaywallContent
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro
import app.inapp.models.InAppOptionModel
import navigation.finishWithTransition
import navigation.openMainDashboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.putValue
import app.remotes.Remotes
import utils.initialized
import utils.logKmp

class InAppWeeklySingleZipoActivity : AppCompatActivity() {

    var source: String = ""
    var paywallType: String = ""
    var settings: InAppOptionModel? = null

    private val viewModel: OthersUIStateControlsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        logKmp("startingActivity----->>>>InAppWeeklySingleZipoActivity")
        setup(this)
        super.onCreate(savedInstanceState)

        // When "from" is absent the source becomes "onboarding_indicator", and closing the paywall
        // then completes onboarding.
        source = intent?.getStringExtra("from") ?: "onboarding_indicator"
        paywallType = intent?.getStringExtra("paywallType") ?: "I: Weekly Zipo"
        val subtitle = Remotes.getSubtitleKey

        // Fires on each onCreate, so recreation after a configuration change counts another
        // display and paywall_open.
        logEvent("premium_ob_zipo_display")
        PurchaseAnalytics.logPurchaseEvent(
            source = source,
            paywallType = paywallType,
            event = "paywall_open",
            paywallVersion = "viewing"
        )
        setContent {

            PaywallContent(
                activity = this@InAppWeeklySingleZipoActivity,
                subTitle = subtitle
            )
        }
    }


    // Sends the user on according to where the paywall was opened from, then closes it.
    fun routeAfterPaywall() {
        // Unknown sources and "settings_premium" fall through to the finish below with no other
        // effect.
        when (source) {
            "intro_onboarding" -> {
                val intent = Intent(this, OnBoardingActivityIntro::class.java)
                // Finishing afterwards takes the paywall off the back stack, leaving the intro in
                // its place.
                startActivity(intent)
            }
            "onboarding", "onboarding_short", "onboarding_indicator" -> {
                // Set before openMainDashboard so the dashboard starts with onboarding recorded as
                // done.
                initialized = true
                putValue(this, true, "onBoardingDone")
                openMainDashboard(6, this, null, false)
            }
            "export_paywall", "export_paywall_rewarded" -> {
                viewModel.isExporting.value = true
            }
            "dashboard_long" -> {
                initialized = true
            }
            "settings_premium" -> {}
            "onboarding_new" -> {
                viewModel.isLoading.value = true
            }
        }

        finishWithTransition(activity = this)
    }
}
