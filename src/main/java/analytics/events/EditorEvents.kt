/*
 * Sends editor events for adding audio, editor screen actions and closing the editor. Each event
 * is tagged with triggerFrom and the shared user state from AnalyticsCore. triggerFrom is one
 * mutable field, so the last value set goes out with every later editor event until it is set
 * again. Audio events go out once per action, and close events are filtered by their action text.
 */
package analytics.events

import app.dispatch.ParamFactory

import android.os.Bundle

object EditorEvents {
    /**
     * Read at each send rather than copied, so it holds "createTemplate" until someone assigns it.
     */
    var triggerFrom = "createTemplate"

    fun logAddAudio(userAction: String) {
        // Keyed on the action, so "add_audio:music" and "add_audio:voice" each go out once per
        // process and repeats are dropped.
        if (!AnalyticsTracker.tryRecordEvent("add_audio:$userAction")) return
        val params = ParamFactory.createBundle("user_action", userAction).apply {
            putString("trigger_from", triggerFrom)
            putString("user_category", AnalyticsCore.userCategory)
            putString("payment_plan", AnalyticsCore.paymentPlan)
            putString("status", AnalyticsCore.subscriptionStatus)
        }
        AnalyticsTracker.tracker.track("add_audio", AnalyticsCore.bundleToJson(params))
    }


    /**
     * Every value arrives as a string and is passed through as given, so counts and durations
     * reach the tracker as text.
     */
    fun logEditorScreen(
        userAction: String, totalClips: String, totalDuration: String,
        musicAlbum: String, musicName: String, textsAdded: String,
        templateName: String, templateCategory: String,
        selectedFilters: String, selectedEffects: String
    ) {
        val params = Bundle().apply {
            putString("user_action", userAction)
            putString("trigger_from", triggerFrom)
            putString("total_clips_added", totalClips)
            putString("total_clips_duration", totalDuration)
            putString("total_texts_added", textsAdded)
            putString("template_name", templateName)
            putString("template_category", templateCategory)
            putString("music_album", musicAlbum)
            putString("music_name", musicName)
            putString("selected_filters", selectedFilters)
            putString("selected_effects", selectedEffects)
            putString("user_category", AnalyticsCore.userCategory)
            putString("payment_plan", AnalyticsCore.paymentPlan)
            putString("status", AnalyticsCore.subscriptionStatus)
        }
        AnalyticsTracker.tracker.track("editor_screen", AnalyticsCore.bundleToJson(params))
    }

    fun logEditorClose(userAction: String) {
        val params = Bundle().apply {
            putString("user_action", userAction)
            putString("trigger_from", triggerFrom)
            putString("user_category", AnalyticsCore.userCategory)
            putString("payment_plan", AnalyticsCore.paymentPlan)
            putString("status", AnalyticsCore.subscriptionStatus)
        }

        // Sent only when the action lacks the substring "close", and the check is case-sensitive.
        // So "close_editor" is dropped while "save" and "Close" go out under "editor_screen".
        if (!userAction.contains("close")) {
            AnalyticsTracker.tracker.track("editor_screen", AnalyticsCore.bundleToJson(params))
        }
    }


}
