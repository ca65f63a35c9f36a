/*
 * Shows the crash screen as Compose UI inside AppTheme. Before the activity attaches, it picks a
 * language code and wraps the base context in a locale context built from that code, so the
 * screen's resources load in that language.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.crash.handler

import app.util.DebugLog
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import app.crash2.CrashScreen
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext

class CrashActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        // The saved choice wins, then the default language's code; if both are null, the run block
        // falls back to "en".
        val lang = LanguageUtils.getSavedLanguageCode(newBase) ?: LanguageUtils.getDefaultLanguage()?.code
        val context = lang?.let {
            DebugLog.write("LANGUAGE_LOG", "Applying locale: $it")
            newBase.createLocaleContext(it)
        } ?: run {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")

            newBase.createLocaleContext("en")
        }
        // This runs before onCreate, so resources read by CrashScreen already use the chosen
        // locale.
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this
        setContent {
            AppTheme.ThemedContent(activity, false) {
                CrashScreen(activity).invoke(currentComposer, 0)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
