/*
 * Shows a category or clips-selection screen in Compose, with the activity's context switched to
 * the chosen language before anything else runs. On create it logs a screen view and composes
 * renderCategoryContent, which reads the "from" intent extra to pick one of two modes. In that
 * function the dashboard selection, the onboarding flag and the search request are set from that
 * mode. On destroy it resets the shared search selection and clip-count presets so the next visit
 * starts with defaults.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clips.categories

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import analytics.events.AnalyticsCore
import app.clips.category.CategoryContent
import app.clips.category.ClipSelectionScreen
import category.PaidEventHandler
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import dimens.scaledDpInt
import app.inapp.models.ClipsCountPresets
import app.compose.lambdas.showMessageText
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.DebugLog

class TemplateCategoryActivity : ComponentActivity() {

    private val dashboardViewModel: DashboardViewModel by viewModel()
    private val searchViewModel: SearchViewModel by viewModel()
    private val othersUiViewModel: OthersUIStateControlsViewModel by viewModel()

    /**
     * If neither a saved nor a default language code exists, "en" is used. For example, no saved
     * code and a default of "fr" applies "fr".
     */
    override fun attachBaseContext(newBase: Context) {
        // Saved language first, then the system default one.
        val languageCode = LanguageUtils.getSavedLanguageCode(newBase)
            ?: LanguageUtils.getDefaultLanguage()?.code

        val context = if (languageCode != null) {
            DebugLog.write("LANGUAGE_LOG", "Applying locale: $languageCode")
            newBase.createLocaleContext(languageCode)
        } else {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
            newBase.createLocaleContext("en")
        }
        super.attachBaseContext(context)
    }

    @Composable
    fun renderCategoryContent() {
        val context = LocalContext.current
        // Read before the "clips" branch clears the selection, so this pass still uses the earlier
        // category id.
        val categoryId = dashboardViewModel.selectedCategoryFlow.value?.categoryId
        val from = intent?.getStringExtra("from")
        var categoryName = "see all"
        // Only the exact extra "clips" selects clips mode. Any other value, including a missing
        // extra, gives the "see all" name and turns onboarding off.
        if (from == "clips") {
            categoryName = "clips"
            dashboardViewModel.setSelectedCategory(null)
            othersUiViewModel.isOnboardingShown.value = true
        } else {
            othersUiViewModel.isOnboardingShown.value = false
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
        ) {
            // The paid-event handler closes this activity.
            PaidEventHandler(
                eventHandler = { finish() },
            )
            // The message text is hidden while the purchase dialog is visible.
            if (!othersUiViewModel.isPurchaseDialogVisible.value) {
                showMessageText()
            }
            if (othersUiViewModel.isOnboardingShown.value) {
                ClipSelectionScreen()
            } else {
                // The search request is made from the composable body, so it runs on each
                // composition that reaches this branch with a non-null id.
                if (categoryId != null)
                    searchViewModel.getSearchByCategory(
                        categoryId = categoryId,
                    )
            }
            Box(
                modifier = Modifier.fillMaxSize().padding(8.scaledDpInt),
            ) {
                CategoryContent(categoryId, categoryName, Modifier)
            }
        }

        BackHandler { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge drawing is enabled before super.onCreate.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        AnalyticsCore.logViewScreen("category_see_all")

        setContent {
            renderCategoryContent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the search selection and leaves only the preset named "All" checked.
        searchViewModel.selectedCategory.value = ""
        ClipsCountPresets.presets.forEach { it.isChecked = it.name == "All" }
    }
}
