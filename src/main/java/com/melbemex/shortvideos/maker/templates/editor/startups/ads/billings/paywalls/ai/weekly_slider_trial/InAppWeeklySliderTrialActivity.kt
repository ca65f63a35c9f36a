package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial

import activities.setup
import analytics.events.PurchaseAnalytics
import analytics.logEvent
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro
import app.inapp.models.InAppOptionModel
import navigation.openMainDashboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import paywall.ProductContent
import prefs.putValue
import app.remotes.Remotes
import utils.initialized
import utils.logKmp

class InAppWeeklySliderTrialActivity : AppCompatActivity() {

    var source: String = ""
    var paywallType: String = ""
    var settings: InAppOptionModel? = null

    private val viewModel: OthersUIStateControlsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        logKmp("startingActivity----->>>>InAppWeeklySliderTrialActivity")
        setup(this)
        super.onCreate(savedInstanceState)

        // A missing "from" falls back to "onboarding_indicator", which routeAfterPaywall handles
        // as the onboarding case.
        source = intent?.getStringExtra("from") ?: "onboarding_indicator"
        paywallType = intent?.getStringExtra("paywallType") ?: "J1: Weekly Slider Trial"
        // Read once here, so a later change to the remote value is not shown until the activity is
        // created again.
        val subTitleKey = Remotes.getSubtitleKey

        // Repeated whenever onCreate runs, including recreation after a configuration change.
        logEvent("premium_ob_slider_trial_display")
        PurchaseAnalytics.logPurchaseEvent(
            source = source,
            paywallType = paywallType,
            event = "paywall_open",
            paywallVersion = "viewing"
        )

        setContent {

            ProductContent(
                activity = this@InAppWeeklySliderTrialActivity,
                subTitle = subTitleKey
            )
        }
    }


    // Sends the user on according to where the paywall was opened from, then closes it.
    fun routeAfterPaywall() {
        // Any other source value skips every branch and just finishes.
        when (source) {
            "intro_onboarding" -> {
                val intent = Intent(this, OnBoardingActivityIntro::class.java)
                startActivity(intent)
            }

            "onboarding", "onboarding_short", "onboarding_indicator" -> {
                // Stored before the dashboard is opened, so onboarding is already marked done when
                // it starts.
                initialized = true
                putValue(this, true, "onBoardingDone")
                openMainDashboard(7, this, null, false)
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

        finish()
    }
}
