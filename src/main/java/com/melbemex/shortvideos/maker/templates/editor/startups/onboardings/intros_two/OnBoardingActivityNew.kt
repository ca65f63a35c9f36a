/*
 * Hosts the second onboarding flow as an Appyx NodeActivity, localising its base context before
 * anything else and then rendering the onboarding composable edge to edge.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros_two

import app.onboarding2.OnBoardingScreenContent
import app.util.DebugLog
import com.bumble.appyx.navigation.integration.NodeActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer

class OnBoardingActivityNew : NodeActivity() {

    /**
     * The language is chosen in order: the saved code, then the default language's code, then
     * "en". The context returned by createLocaleContext is handed to super, so the activity is
     * based on that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val langCode = LanguageUtils.getSavedLanguageCode(newBase)
            ?: LanguageUtils.getDefaultLanguage()?.code

        val context = if (langCode != null) {
            DebugLog.write("LANGUAGE_LOG", "Applying locale: $langCode")
            newBase.createLocaleContext(langCode)
        } else {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
            newBase.createLocaleContext("en")
        }

        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)


        setContent {
            // OnBoardingScreenContent is built with this activity and invoked directly with the
            // current composer and a zero change mask.
            OnBoardingScreenContent(this).invoke(currentComposer, 0)
        }
    }


}
