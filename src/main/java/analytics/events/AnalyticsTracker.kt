/*
 * Owns the tracker that the event loggers send through, built on first use from AppClass.instance.
 * It also holds the in-memory set of event keys already sent, the screen names the screen-view
 * loggers skip, and the install type.
 */
package analytics.events

import android.content.Context
import android.os.Bundle
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import tracking.Tracker

import java.util.concurrent.ConcurrentHashMap

object AnalyticsTracker {
    val tracker: Tracker by lazy { MixpanelTracker(AppClass.instance) }
    /**
     * A concurrent set, so add returns true only for the first caller with a given key, even
     * across threads.
     */
    val sentEvents: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun tryRecordEvent(key: String): Boolean = sentEvents.add(key)

    /** One event with its parameters, as the revenue reporting sends it. */
    fun logEvent(context: Context, key: String, bundle: Bundle) {
        tracker.track(key, AnalyticsCore.bundleToJson(bundle))
    }

    /**
     * Screen names listed here are skipped by the screen-view loggers instead of being sent.
     */
    val allowedScreens = setOf(
        "dashboard_long", "dashboard_long_paywall", "dashboard_long_subs_screen",
        "onboarding", "onboarding_new_subs_screen", "onboarding_short",
        "onboardingnew_paywallnew", "app_open_fails_paywall" ,"creater_go_viral","creater_journey","video_2", "clip_editing"
    )

    /**
     * Volatile, so a write on one thread is seen by readers on other threads. JvmField exposes it
     * to Java as a plain field.
     */
    @JvmField
    @Volatile
    var installType: String = "unknown"

    /**
     * Maps the raw value to a short label: "new_install" gives "new", and any value other than the
     * two known ones gives "unknown".
     */
    fun getInstallType(): String {
        return when (installType) {
            "new_install" -> "new"
            "returning" -> "returning"
            else -> "unknown"
        }
    }
}
