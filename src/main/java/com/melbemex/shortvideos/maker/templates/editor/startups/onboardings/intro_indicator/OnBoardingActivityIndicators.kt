/*
 * Hosts the indicator onboarding screen: it localizes the base context in the same order as the
 * intro screen (saved code, default entry, then English), reads two launch extras and hands them
 * with the activity to OnboardingIndicatorContent, which builds the Compose UI.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import app.util.DebugLog
import androidx.compose.runtime.currentComposer

class OnBoardingActivityIndicators : ComponentActivity() {
    override fun attachBaseContext(newBase: Context) {
        // Saved language first, then the default language entry
        val savedLanguageCode = LanguageUtils.getSavedLanguageCode(newBase) ?: LanguageUtils.getDefaultLanguage()?.code
        val context = if (savedLanguageCode != null) {
            DebugLog.write("LANGUAGE_LOG", "Applying locale: $savedLanguageCode")
            newBase.createLocaleContext(savedLanguageCode)
        } else {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
            newBase.createLocaleContext("en")
        }
        super.attachBaseContext(context)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // from stays null when the intent lacks the extra and is passed through unchanged.
        val from = intent?.getStringExtra("from")
        // A missing extra and a null intent both yield true, so the screen treats itself as the
        // last flow step unless the caller passes false.
        val isLastFlowStep =
            intent?.getBooleanExtra("is_last_flow_step", true) ?: true

        setContent {
            OnboardingIndicatorContent(
                this,
                from,
                isLastFlowStep
            ).invoke(currentComposer, 0)
        }
    }
}
