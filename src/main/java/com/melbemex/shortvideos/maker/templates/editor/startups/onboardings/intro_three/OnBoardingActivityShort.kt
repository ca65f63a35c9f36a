/*
 * Shows the short onboarding flow as a Compose screen in the saved or default language.
 * attachBaseContext wraps the base context in a locale before the activity uses it. onCreate then
 * hands this activity to OnBoardingContentComposable. navigateNext moves on through
 * OnboardingActions with kind 1.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer
import app.dispatch.OnboardingActions
import app.onboarding.compose.OnBoardingContentComposable
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import app.util.DebugLog

class OnBoardingActivityShort : ComponentActivity() {
    override fun attachBaseContext(newBase: Context) {
        // The saved language code comes first, then the code of LanguageUtils' default language.
        // When both are null, the else branch falls back to "en".
        val langCode = LanguageUtils.getSavedLanguageCode(newBase).takeIf { it != null } ?: LanguageUtils.getDefaultLanguage()?.code
        val localizedContext = if (langCode != null) {
            DebugLog.write("LANGUAGE_LOG", "Applying locale: $langCode")
            newBase.createLocaleContext(langCode)
        } else {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
            newBase.createLocaleContext("en")
        }
        // The localized context becomes this activity's base, so resources it resolves later
        // follow the chosen locale.
        super.attachBaseContext(localizedContext)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            OnBoardingContentComposable(this).invoke(currentComposer, 0)
        }
    }

    /**
     * The short onboarding's next step: the placement, or the dashboard for premium users
     * (OnboardingActions kind 1).
     */
    fun navigateNext(context: Context) {
        OnboardingActions(1, this, context).invoke()
    }
}
