/*
 * Clip-editing activity that applies a chosen locale to its base context, logs the screen and a
 * status line about restore and selection, then sets Compose content built from the export aspect
 * ratio, the activity and the clip type taken from the intent. The three Koin view models are
 * created lazily and scoped to this activity, and only the file selection one is read here, for
 * the selected clip and the export settings.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import analytics.events.AnalyticsCore
import app.crash2.install
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer
import app.util.AppLog
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClipEditingActivityNew : ComponentActivity() {

    val filesViewModel by viewModel<PelroLioSelectionViewModel>()
    val uiControlsViewModel by viewModel<UIStateControlsViewModel>()
    val textViewModel by viewModel<TextViewModel>()

    override fun attachBaseContext(newBase: Context) {
        // A saved code wins over the default language's code, and if both are null the else branch
        // falls back to "en".
        val languageCode =
            LanguageUtils.getSavedLanguageCode(newBase)
                ?: LanguageUtils.getDefaultLanguage()?.code
        val localizedContext =
            if (languageCode != null) {

                DebugLog.write(
                    "LANGUAGE_LOG",
                    "Applying locale: $languageCode"
                )

                newBase.createLocaleContext(languageCode)
            } else {

                DebugLog.write(
                    "LANGUAGE_LOG",
                    "No saved or system default language, using English"
                )

                newBase.createLocaleContext("en")
            }

        // The localized context has to be passed to super here so that resources this activity
        // reads resolve in the chosen locale.
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        AnalyticsCore.logViewScreen("clip_editing_new")

        install(this)
        // A missing intent or a missing extra gives "Template".
        val clipType = intent?.getStringExtra("clipType") ?: "Template"

        // True only when the activity is being recreated from saved state, not on its first
        // launch.
        val fromMedia = savedInstanceState != null

        AppLog.recordLog(
            "V603_CLIP",
            "onCreate clipType=$clipType restored=$fromMedia clipSelected=${filesViewModel.selectedClip.value != null}",
            true
        )

        // Falls back to 0.56 when the export settings carry no aspect ratio.
        val ratioF =
            (filesViewModel.exportSettings.aspectRatio?.toFloat() ?: 0.56f)
        setContent {

            ClipEditingScreenComposable(ratioF, this, clipType).invoke(currentComposer, 0)
        }
    }

    override fun onDestroy() {
        AppLog.recordLog("V603_CLIP", "onDestroy isFinishing=${isFinishing}", true)

        super.onDestroy()
    }
}
