/*
 * Sends screen views and onboarding selections with names lower-cased in Locale.ROOT and spaces
 * turned into underscores, so "Home Screen" becomes "home_screen".
 */
package analytics.events

import app.dispatch.ParamFactory

import android.os.Bundle

import java.util.Locale

object ScreenViewEvents {

    fun logScreenView(screenName: String) {
        val normalized = screenName.lowercase(Locale.ROOT).replace(" ", "_")
        // The skip list is checked against the normalized name, so "Clip Editing" is skipped just
        // like "clip_editing".
        if (normalized in AnalyticsTracker.allowedScreens) return
        // The once-only key uses the name as passed, not the normalized one. It shares the
        // "view_screen:" prefix with AnalyticsCore.logViewScreenWithProps, so the same spelling
        // sent through either method is not sent again.
        if (!AnalyticsTracker.tryRecordEvent("view_screen:$screenName")) return

        val params = Bundle().apply {
            putString("screen_name", screenName.lowercase(Locale.ROOT).replace(" ", "_"))
            putString("user_category", AnalyticsCore.userCategory)
            putString("payment_plan", AnalyticsCore.paymentPlan)
            putString("status", AnalyticsCore.subscriptionStatus)
        }

        AnalyticsTracker.tracker.track("view_screen", AnalyticsCore.bundleToJson(params))
    }

    fun logOnboardingSelection(onBoardingName: String, selections: String) {
        val key = onBoardingName.lowercase(Locale.ROOT).replace(" ", "_")
        val params = ParamFactory.createBundle("action", selections.lowercase(Locale.ROOT).replace(" ", "_"))

        // The normalized onboarding name becomes the event name itself: ("Style Pick", "Dark
        // Mode") sends event "style_pick" with action "dark_mode".
        AnalyticsTracker.tracker.track(key, AnalyticsCore.bundleToJson(params))
    }
}
