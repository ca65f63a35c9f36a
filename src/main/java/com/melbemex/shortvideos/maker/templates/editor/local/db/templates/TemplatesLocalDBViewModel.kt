package com.melbemex.shortvideos.maker.templates.editor.local.db.templates

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.AppDatabase
import editor.models.DashboardCategory
import editor.models.DashboardResponse
import editor.models.Template
import editor.models.TemplateData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.util.DebugLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.templates.db.GetAllStoredTemplatesAction
import app.templates.db.SaveTemplateCoroutine
import app.templates.db.TemplateDao
import kotlinx.serialization.json.Json

class TemplatesLocalDBViewModel : BaseViewModel(), KoinComponent {

    /**
     * Set by getCachedDashboardResponse: true after it builds a response, false when nothing is
     * stored.
     */
    var cacheLoaded = false

    val database: AppDatabase by inject()

    /**
     * Built lazily on first access, which is also when database is first injected.
     */
    val templateRepository: Lazy<TemplateDao> = lazy {
        database.cachedTemplateDao()
    }
    val templateDao = templateRepository

    /**
     * Stored templates are JSON; unknown keys are skipped so older rows still decode.
     */
    val json = Json { ignoreUnknownKeys = true }
    val uiState = json


    /**
     * Builds a dashboard response from the locally stored templates, grouped by category.
     * Returns null when no templates are stored.
     */
    suspend fun saveTemplate(template: Template) = SaveTemplateCoroutine(template, this)()

    suspend fun getCachedDashboardResponse(): DashboardResponse? {
        // The read runs on Dispatchers.IO, so callers may invoke this from a main-thread
        // coroutine.
        val storedTemplates = withContext(Dispatchers.IO) {
            GetAllStoredTemplatesAction(this@TemplatesLocalDBViewModel)()
        }

        // Return null if there are no stored templates
        if (storedTemplates.isEmpty()) {
            DebugLog.logKmp("getCachedDashboardResponse: No templates found......................####")
            // Cleared so that an earlier successful load is not still reported once the store is
            // empty.
            cacheLoaded = false
            return null
        }

        // Group templates by their category
        val dashboardSections = storedTemplates.groupBy { it.categoryId ?: "unknown" }
            .map { (sectionId, sectionTemplateData) ->

                // Create the DashboardCategory using the first template in the category
                val dashboardCategory = sectionTemplateData.first().let { template ->
                    DashboardCategory(
                        categoryId = sectionId,
                        categoryName = template.category ?: "Uncategorized"
                    )
                }


                // Convert the list of Template entities to MiniTemplate data transfer objects
                val mappedTemplateList = sectionTemplateData.map { templatesRoom ->

                    templatesRoom.toDto()
                }
                // Return a DashboardCategory with its associated MiniTemplates
                dashboardCategory.copy(templates = mappedTemplateList)
            }

        // Reached only with a non-empty list, and groupBy never makes an empty group, so first()
        // above cannot throw. If the read or mapping throws, the flag keeps its previous value.
        cacheLoaded = true


        // Create the TemplateData object
        val templateData = TemplateData(
            items = dashboardSections
        )

        // Wrap in DashboardResponse and return
        return DashboardResponse(data = templateData)

    }

}
