/*
 * Hosts the Compose settings screen in an activity whose resources use the user's chosen language.
 * The locale is applied in attachBaseContext, before the activity reads any resources, so strings
 * loaded later by the screen resolve in that language. onCreate then logs the screen view and sets
 * the content.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import analytics.events.AnalyticsCore
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import app.util.DebugLog

class SettingsActivity : ComponentActivity() {

    companion object {
        const val tryAgainCounter = 0
    }


    override fun attachBaseContext(newBase: Context) {
        // The saved code wins. Without one, the default language's code is used. Either may be
        // null, and a null result leads to the English branch below.
        val languageCode = LanguageUtils.getSavedLanguageCode(newBase)
            ?: LanguageUtils.getDefaultLanguage()?.code
        
        val localizedContext = when (languageCode) {
            null -> {
                DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
                newBase.createLocaleContext("en")
            }
            else -> {
                DebugLog.write("LANGUAGE_LOG", "Applying locale: $languageCode")
                newBase.createLocaleContext(languageCode)
            }
        }
        // Passing the wrapped context to super is what makes the chosen locale apply to the whole
        // activity, not just one lookup.
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is switched on before super.onCreate and before setContent, so the window
        // draws behind the system bars from the start.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        AnalyticsCore.logViewScreen("settings")

        setContent {
            SettingsScreen()
        }
    }
}
