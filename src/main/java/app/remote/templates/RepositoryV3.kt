/*
 * Each public method builds a one-shot call object around this repository and invokes it inside a
 * lambda given to toResultFlow. The call object is created and run within that lambda, not when
 * the method itself is called. Most call objects reach back through apiService.
 */
package app.remote.templates

import app.api.toResultFlow
import app.util.AssetLoader

class RepositoryV3(val apiService: TemplateRemoteRepository) {

    fun getCategories(page: Int, assetLoader: AssetLoader) =
        toResultFlow { DashboardResultsCoroutine(this, page, assetLoader)() }

    fun fetchPersonalizedDashboard() = toResultFlow { PersonalizedDashboardCoroutine(this)() }

    /**
     * The segment argument becomes dashboardId and name becomes segmentId, in that order.
     */
    fun getDashboardFor(segment: String, name: String, page: Int, assetLoader: AssetLoader) =
        toResultFlow { DashboardSegmentsCoroutine(this, segment, name, page, assetLoader)() }

    fun getFilters(assetLoader: AssetLoader) = toResultFlow { FiltersResultCoroutine(this, assetLoader)() }

    fun applyFilters(assetLoader: AssetLoader, page: Int, filters: List<String>) =
        toResultFlow { ApplyFiltersCoroutine(this, assetLoader, page, filters)() }

    fun getVideoFrames(assetLoader: AssetLoader) = toResultFlow { VideoFramesCoroutine(this, assetLoader)() }

    /**
     * A null query, category or clips becomes an empty string, and clips fills the sortOrder
     * parameter.
     */
    fun getSearchResults(page: Int, query: String?, category: String?, clips: String?) =
        toResultFlow { SearchResultsCoroutine(this, page, query ?: "", category ?: "", clips ?: "")() }

    fun getTemplateDetails(templateId: String) = toResultFlow { TemplateDetailsCoroutine(this, templateId)() }
}
