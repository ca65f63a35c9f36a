/*
 * Exposes the current language code and its right-to-left flag as state flows, and changes both on
 * request. updateLanguage skips an unchanged code. Otherwise it logs analytics for the switch,
 * saves the new code to the preferences LanguageUtils reads, and then updates the flows and the
 * JVM default locale. Initial values follow the same chain as DeepLinkActivity: the saved code,
 * then the default language code, then "en".
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.language

import analytics.events.AnalyticsCore
import analytics.events.AnalyticsTracker
import analytics.events.EventLogger
import android.content.Context
import android.os.Bundle
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import app.util.DebugLog

class LanguageViewModel(private val context: Context) : BaseViewModel(), KoinComponent {

    private val languageCode = MutableStateFlow(
        LanguageUtils.getSavedLanguageCode(context)
            ?: LanguageUtils.getDefaultLanguage()?.code
            ?: "en"
    )

    val languageCodeFlow: StateFlow<String> = languageCode.asStateFlow()

    /**
     * Resolves the code again rather than reading languageCode. An unknown code resolves to the
     * default language, and a null result gives false.
     */
    private val isRtl = MutableStateFlow(
        LanguageUtils.findLanguageByCode(
            LanguageUtils.getSavedLanguageCode(context)
                ?: LanguageUtils.getDefaultLanguage()?.code
                ?: "en"
        )?.isRTL ?: false
    )
    val isRtlFlow: StateFlow<Boolean> = isRtl.asStateFlow()

    fun updateLanguage(newCode: String) {

        // An unchanged code means no analytics, no write and no state change.
        if (languageCode.value == newCode) return

        val updatedLanguage = LanguageUtils.findLanguageByCode(newCode)
        // Both lookups run before languageCode changes, so existingLanguage describes the old
        // value. Because an unknown code falls back to the default language, the logged names can
        // describe the default rather than the raw code.
        val existingLanguage = LanguageUtils.findLanguageByCode(languageCode.value)

        val updatedDisplayName = updatedLanguage?.displayName ?: newCode
        val existingDisplayName = existingLanguage?.displayName ?: languageCode.value


        val userCategory = AnalyticsCore.userCategory
        val paymentPlan = AnalyticsCore.paymentPlan
        val status = AnalyticsCore.subscriptionStatus

        val params = Bundle().apply {
            putString("user_action", "changed_language")
            putString("updated_language", updatedDisplayName)
            putString("existing_language", existingDisplayName)
            putString("user_category", userCategory)
            putString("payment_plan", paymentPlan)
            putString("status", status)
        }
        AnalyticsTracker.tracker.trackEvent("language_selection", AnalyticsCore.bundleToJson(params))

        val fromLang = existingLanguage?.code ?: languageCode.value
        // For example, switching from es to hi logs language_changed_from_es_to_hi.
        EventLogger.logEvent("language_changed_from_${fromLang}_to_${newCode}")

        // Save to preferences
        context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
            .edit()
            .putString("app_language_code", newCode)
            .putString("language_selected", "true")
            .apply()
        DebugLog.write("LANGUAGE_LOG", "Language saved:$newCode")

        // Update state
        languageCode.value = newCode
        // The preferences are written before the flows change, so anything reacting to the flows
        // reads the new saved code.
        isRtl.value = updatedLanguage?.isRTL ?: false

        // Sets the JVM default Locale from the raw code. Contexts that were already created are
        // not changed by this call.
        Locale.setDefault(Locale(newCode))
    }

}
