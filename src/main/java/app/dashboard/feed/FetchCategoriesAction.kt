/*
 * Loads dashboard categories or templates into DashboardViewModel's shared state, running at most
 * one background load on Dispatchers.IO at a time. The caller that starts a load returns as soon
 * as it is launched, while a caller arriving during an active load suspends until that load ends.
 * With forceRefresh, the tab, filter and lists are reset before the repository is queried. Each
 * Result the repository emits is mirrored into loadStateFlow and isLoading, and each success is
 * merged into categoriesFlow, miniTemplatesFlow, selectedTemplates and allTemplates according to
 * its view type.
 */
package app.dashboard.feed

import app.api.Result
import app.remote.templates.MiniTemplate
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import editor.models.DashboardResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FetchCategoriesAction(
    private val viewModel: DashboardViewModel,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke() {
        DebugLog.write("VM_LOG", "fetchCategories()")

        // Only one load runs at a time; a second caller waits for the running one
        if (viewModel.loadJob?.isActive != true) {
            // The job gets its own IO scope, so invoke does not wait for it; the stored job is
            // what later callers check and join.
            viewModel.loadJob = CoroutineScope(Dispatchers.IO).launch {
                DebugLog.write("API_TIME_LOG", "fetchCategories()---->")
                delay(200L)
                DebugLog.write("API_TIME_LOG", "fetchCategories()---->Called")

                // The reset runs before the tab check below, so a forced refresh goes through
                // fetchPersonalized with force = true and merges into empty lists.
                if (forceRefresh) {
                    viewModel.isRefreshing.value = true
                    viewModel.activeTabIndex.intValue = 1
                    viewModel.activeFilterIndex.intValue = -1
                    viewModel.categoriesFlow.value = emptyList()
                    viewModel.miniTemplatesFlow.value = emptyList()
                }

                if (viewModel.activeTabIndex.intValue == 1) {
                    viewModel.fetchPersonalized(force = forceRefresh)
                }

                // The tab index is read again here, after any forced reset, and it selects which
                // categories are requested; each emission is handled in turn by the collect block.
                viewModel.repo.getCategories(
                    viewModel.activeTabIndex.intValue, viewModel.assetLoader
                ).collect { resultMsg ->
                    val loadState = viewModel.loadStateFlow
                    val isLoading = viewModel.isLoading

                    when (resultMsg) {
                        is Result.LoadingResult -> {
                            loadState.value = Result.LoadingResult
                            isLoading.value = true
                        }

                        is Result.SuccessResult -> {
                            // The cast accepts null, which becomes an ErrorResult below, but a
                            // non-null value of another type throws ClassCastException.
                            val response = resultMsg.data as DashboardResponse?
                            val searchQuery = viewModel.searchQuery
                            val activeFilterIndex = viewModel.activeFilterIndex
                            val categoryViewKey = viewModel.categoryViewKey

                            val result = if (response != null) {
                                val categories = viewModel.categoriesFlow
                                val miniTemplates = viewModel.miniTemplatesFlow
                                // When response.data is null nothing is merged, but the load state
                                // still becomes SuccessResult.
                                response.data?.let { data ->
                                    val meta = data.meta

                                    if (meta != null) {
                                        // Example: with meta.lastPage null, lastPage is 4, so
                                        // nothing is cleared, lastSelectedIndex becomes -1 and
                                        // activeFilterIndex becomes 6; the lists are cleared only
                                        // when the filter index is -1 and lastPage is 6.
                                        val lastPage = meta.lastPage ?: 4

                                        val i = activeFilterIndex.intValue
                                        if (i == -1 && lastPage == 6) {
                                            categories.value = emptyList()
                                            miniTemplates.value = emptyList()
                                            viewModel.selectedTemplates = emptyList()
                                        }
                                        viewModel.lastSelectedIndex = meta.lastPage ?: -1

                                        // The filter index is overwritten after the check, so
                                        // later responses skip the clearing until something sets
                                        // it back to -1, as a forced refresh does.
                                        activeFilterIndex.intValue = meta.lastPage ?: 6
                                    }

                                    val segments = data.segments
                                    if (segments != null) {
                                        // A single segment named "Local" marks every segment as
                                        // local, not just that one.
                                        if (segments.any { it.name == "Local" }) {
                                            segments.forEach { it.isLocal = true }
                                        }

                                        // Set tab data for display
                                        viewModel.segments.value = segments
                                    }

                                    // A missing viewType falls back to category_view, which picks
                                    // the first merge branch; an empty search query is then filled
                                    // with this key.
                                    var viewType = data.viewType ?: "category_view"
                                    categoryViewKey.value = viewType
                                    if (searchQuery.value == "") {
                                        searchQuery.value = categoryViewKey.value
                                    }

                                    if (categoryViewKey.value == "category_view") {
                                        val newCategories = data.items ?: emptyList()
                                        // Categories are keyed by categoryId, or by categoryName
                                        // when the id is null, and distinctBy keeps the first
                                        // match, so a held category wins over a re-sent one.
                                        // Example: held [A] plus new [A', B] gives [A, B].
                                        val mergedCategories =
                                            (categories.value + newCategories).distinctBy { it.categoryId ?: it.categoryName }
                                        categories.value = mergedCategories
                                        // Templates are flattened from all merged categories in
                                        // order and then deduplicated by templateId.
                                        val templates = mutableListOf<MiniTemplate>()
                                        for (cat in mergedCategories) templates.addAll(cat.templates ?: emptyList())
                                        miniTemplates.value =
                                            templates.distinctBy { it.templateId }
                                        viewModel.selectedTemplates = miniTemplates.value
                                    } else {
                                        // Other view types merge flat templates onto the current
                                        // list by templateId, keeping the existing entry when an
                                        // id repeats.
                                        val newTemplates = data.templates ?: emptyList()

                                        val mergedTemplates =
                                            (miniTemplates.value + newTemplates).distinctBy { it.templateId }
                                        miniTemplates.value = mergedTemplates
                                        viewModel.selectedTemplates = miniTemplates.value
                                    }

                                    val selectedTemplates = viewModel.selectedTemplates
                                    // allTemplates holds at most the first three distinct selected
                                    // templates.
                                    viewModel.allTemplates = selectedTemplates.distinctBy { it.templateId }.take(3)
                                }
                                Result.SuccessResult(response)
                            } else {
                                Result.ErrorResult("Failed to load categories")
                            }
                            loadState.value = result
                            isLoading.value = false
                        }

                        is Result.ErrorResult -> {
                            loadState.value = resultMsg
                            isLoading.value = false
                        }
                    }

                    // This runs after every emission of a forced refresh, including LoadingResult,
                    // so isRefreshing can turn false before data arrives.
                    if (forceRefresh) viewModel.isRefreshing.value = false
                }
            }
        } else {
            DebugLog.write("API_TIME_LOG", "fetchCategories()---->Joining existing job")
            // join suspends until the running load finishes or is cancelled; this caller's
            // forceRefresh value is not used.
            viewModel.loadJob?.join()
        }
    }
}
