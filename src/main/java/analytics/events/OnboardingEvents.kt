/*
 * Sends onboarding events. Choosing an interest category also updates the shared
 * AnalyticsCore.userCategory that events from the other loggers carry.
 */
package analytics.events

import app.dispatch.ParamFactory

import android.os.Bundle

object OnboardingEvents {
    fun logInterestCategory(selectedCategory: String) {
        // Assigned before sending, so every event sent after this reports the new category.
        AnalyticsCore.userCategory = selectedCategory
        val params = ParamFactory.createBundle("user_category", selectedCategory)
        AnalyticsTracker.tracker.track("onboarding_interest", AnalyticsCore.bundleToJson(params))
    }

    /**
     * Shares the "onboarding_interest" event name with logInterestCategory; only the key carried
     * differs.
     */
    fun logInterests(selectedInterests: String) {
        val params = Bundle().apply { putString("user_interest", selectedInterests) }
        AnalyticsTracker.tracker.track("onboarding_interest", AnalyticsCore.bundleToJson(params))
    }

    fun logOnboardingScreen(onBoardingName: String) {
        // Each onboarding screen name goes out once per process.
        if (!AnalyticsTracker.tryRecordEvent("onboarding_screen:$onBoardingName")) return
        val params = ParamFactory.createBundle("screen_name", onBoardingName)
        AnalyticsTracker.tracker.track("onboarding_screen", AnalyticsCore.bundleToJson(params))
    }
}
