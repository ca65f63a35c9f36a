/*
 * Hosts an onboarding screen whose Compose UI comes entirely from ContentBinder, after the base
 * context has been wrapped in a locale taken from the saved language, then the default language
 * entry, then English. attachBaseContext runs before onCreate, so the localized context is in
 * place before any content is set.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import app.util.DebugLog
import androidx.compose.runtime.currentComposer
import app.onboarding.interests.ContentBinder

class OnBoardingActivityIntro : ComponentActivity() {


    override fun attachBaseContext(newBase: Context) {
        // Saved language first, then the default language entry
        val savedLanguageCode = LanguageUtils.getSavedLanguageCode(newBase) ?: LanguageUtils.getDefaultLanguage()?.code
        // A null code means both lookups came up empty, and only then is English forced; any saved
        // or default code is used as it is.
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
        // Edge-to-edge is turned on before super.onCreate and setContent, so the content draws
        // behind the system bars from the first frame.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            ContentBinder(this, 0).invoke(currentComposer, 0)
        }
    }

}
