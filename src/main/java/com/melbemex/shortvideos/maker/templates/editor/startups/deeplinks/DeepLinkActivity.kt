/*
 * Handles deep links. It attaches a context in the saved or default language, then shows
 * DeepLinkContent. openDeepLink asks the view model for template details when
 * UiUtils.lastSelectedFont is set. Otherwise it runs startOnboardingFlow, which loads the cached
 * handshake if needed, tracks an analytics event and opens the main dashboard. logTemplate records
 * a fullscreen-player event and puts a placeholder string in place of any missing field.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks

import analytics.events.AnalyticsCore
import analytics.events.AnalyticsTracker
import analytics.events.logFullscreenPlayer
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.api.Constants
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v2.viewmodels.TemplateViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import app.crash2.install
import app.dashboard.compose.DashboardLauncher
import app.deeplink.ui.DeepLinkContent
import editor.models.Template
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.startup.loadCachedHandshake
import app.util.DebugLog
import app.util.UiUtils

class DeepLinkActivity : ComponentActivity() {

    /**
     * The locale is chosen before super.attachBaseContext so that resources resolve in that
     * language. The saved code comes first, then the default language code, and "en" is used when
     * both are null.
     */
    override fun attachBaseContext(newBase: Context) {
        val langCode =
            LanguageUtils.getSavedLanguageCode(newBase) ?: LanguageUtils.getDefaultLanguage()?.code
        val context = langCode?.let { code ->
            DebugLog.write("LANGUAGE_LOG", "Applying locale: $code")
            newBase.createLocaleContext(code)
        } ?: run {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
            newBase.createLocaleContext("en")
        }
        super.attachBaseContext(context)
    }

    suspend fun openDeepLink() {

        val id = UiUtils.lastSelectedFont
        if (id != null) {
            viewModel.fetchTemplateDetails(id)
        } else {
            startOnboardingFlow()
        }
    }

    fun startOnboardingFlow() {

        // The cached handshake is loaded only while Constants.deviceId is still empty, and before the
        // dashboard opens.
        if (Constants.deviceId == "") loadCachedHandshake(this)
        val analytics = JSONObject().apply {
            put("onboarding flow", "normal")
        }
        AnalyticsTracker.tracker.trackJson(
            analytics
        )
        // The "from" extra is passed through unchanged and may be null. finishCurrent = true is
        // given to the launcher so that this activity is closed as the dashboard opens.
        DashboardLauncher.openMainDashboard(this, intent.getStringExtra("from"), finishCurrent = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // install() runs right after super.onCreate, before the screen-view log and before the
        // content is set.
        install()
        AnalyticsCore.logViewScreen("deep_link")
        setContent { DeepLinkContent(this) }
    }


    private val viewModel: TemplateViewModel by viewModel()

    suspend fun logTemplate(template: Template) {
        // A null category or title becomes the unknwn string resource, so logFullscreenPlayer
        // always gets non-null values.
        val category = template.category ?: UiUtils.getStringRes(R.string.unknwn)
        val template2 = template.title ?: UiUtils.getStringRes(R.string.unknwn)
        logFullscreenPlayer(category, template2, "deep_link")
    }

}
