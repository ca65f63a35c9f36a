/*
 * Shows the full list for one template category: the category name from the intent becomes a
 * category Segment, which is passed to SeeAllContent along with where the screen was opened from.
 * Before anything else, the activity applies the saved or default language to its base context,
 * falling back to English. On create it remembers the segment selected in SegmentsSearchViewModel.
 * On destroy it puts that segment back, clears the search category and leaves only the "All" clip
 * count preset checked.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.new_categories

import android.content.Context
import android.os.Bundle
import analytics.events.AnalyticsCore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.inapp.models.ClipsCountPresets
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import editor.models.Segment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SeeAllActivity : ComponentActivity() {

    // These will be saved to restore to original state later
    private var savedCategory: Segment? = null


    // View models resolved through Koin
    private val dashboardViewModel: DashboardViewModel by viewModel()
    /**
     * viewModel() resolves each view model through Koin lazily, on first access.
     */
    private val searchViewModel: SearchViewModel by viewModel()
    private val segmentsSearchViewModel: SegmentsSearchViewModel by viewModel()
    private val othersUIStateControlsViewModel: OthersUIStateControlsViewModel by viewModel()

    /**
     * Runs before onCreate. The saved language, or else the default language's code, or else
     * English, is applied to the base context, so this screen's resources load in that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val savedLanguage = LanguageUtils.getSavedLanguageCode(newBase)
            ?: LanguageUtils.getDefaultLanguage()?.code
        val contextWithLocale = if (savedLanguage != null) {
            DebugLog.write("LANGUAGE_LOG", "Applying locale: $savedLanguage")
            newBase.createLocaleContext(savedLanguage)
        } else {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
            newBase.createLocaleContext("en")
        }
        super.attachBaseContext(contextWithLocale)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Taken before any content is set, so onDestroy can put back the segment that was selected
        // when this screen opened.
        savedCategory = segmentsSearchViewModel.selectedSegment.value

        val categoryName = intent?.getStringExtra("categoryName")
        // Without an openFrom extra, the screen treats its opener as "dashboard".
        val openFrom = intent?.getStringExtra("openFrom") ?: "dashboard"
        // Only the name comes from the intent; the view and type are fixed to those of a template
        // category.
        val categorySegment = Segment(
            segmentId = "",
            name = categoryName,
            segmentView = "template_view",
            segmentType =  "category"
        )

        // Category parameters; the bundle is built but not passed on
        val categoryBundle = Bundle()
        if (categoryName != null) {
            categoryBundle.putString("category_see_all", categoryName)
        }
        categoryBundle.putString("user_category", AnalyticsCore.userCategory)
        categoryBundle.putString("payment_plan", AnalyticsCore.paymentPlan)
        categoryBundle.putString("status", AnalyticsCore.subscriptionStatus)

        setContent {
            SeeAllContent(
                initialCategory = categorySegment,
                activity = this@SeeAllActivity,
                openFrom = openFrom
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Puts back the segment saved in onCreate and clears the search category; the clip count
        // presets end with only "All" checked.
        segmentsSearchViewModel.selectedSegment.value = savedCategory
        searchViewModel.selectedCategory.value = ""
        ClipsCountPresets.presets.forEach {
            it.isChecked = it.name == "All"
        }
    }
}
