/*
 * Reports that the language screen was shown, using an event name chosen by whether it was opened
 * from settings or from the splash flow. A screen view is also logged for settings, but in the
 * splash flow only for a new install.
 */
package app.language.selection

import analytics.events.AnalyticsCore
import analytics.events.AnalyticsTracker
import analytics.events.EventLogger
import kotlinx.coroutines.CoroutineScope

class LanguageScreenLogger(val isSetting: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventLogger.logEvent(if (isSetting) "language_screen_display_setting" else "language_screen_display_splash")
        // The splash screen view is only reported for a fresh install
        if (isSetting) {
            AnalyticsCore.logViewScreen("setting_language_screen")
        } else if (AnalyticsTracker.installType == "new_install") {
            // session_type is always "new_install" here, because this branch is only reached after
            // that check.
            AnalyticsCore.logViewScreenWithProps(
                "splash_language_screen",
                mapOf(
                    "shown_reason" to "first_install",
                    "session_type" to AnalyticsTracker.installType,
                )
            )
        }
    }
}
