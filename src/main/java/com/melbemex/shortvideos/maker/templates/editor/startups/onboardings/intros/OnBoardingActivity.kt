/*
 * Shows the main onboarding flow as an Appyx NodeActivity in the saved or default language.
 * attachBaseContext wraps the base context in a locale. onCreate logs an analytics event and hands
 * this activity to OnBoardingContentLambda for the Compose content.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros

import analytics.events.EventLogger
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer
import app.ui.node.OnBoardingContentLambda
import com.bumble.appyx.navigation.integration.NodeActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import app.util.DebugLog

class OnBoardingActivity : NodeActivity() {
    override fun attachBaseContext(newBase: Context) {
        // Uses the saved code, otherwise the default language's code, otherwise "en" in the else
        // branch below.
        val langCode = LanguageUtils.getSavedLanguageCode(newBase).takeIf { it != null } ?: LanguageUtils.getDefaultLanguage()?.code
        val localizedContext = if (langCode != null) {
            DebugLog.write("LANGUAGE_LOG", "Applying locale: $langCode")
            newBase.createLocaleContext(langCode)
        } else {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
            newBase.createLocaleContext("en")
        }
        super.attachBaseContext(localizedContext)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation after a configuration change, so one
        // visit can log "onboarding" more than once.
        EventLogger.logEvent("onboarding")
        setContent {
            OnBoardingContentLambda(this).invoke(currentComposer, 0)
        }
    }
}
