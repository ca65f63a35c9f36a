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
        val tabs = viewModel

        // Only one load runs at a time; a second caller waits for the running one
        if (tabs.loadJob?.isActive != true) {
            // A caller that finds a load already running only waits for it, so its own
            // forceRefresh is never applied.
            viewModel.loadJob = CoroutineScope(Dispatchers.IO).launch {
                DebugLog.write("API_TIME_LOG", "fetchCategories()---->")
                // Waits 200 ms before any state change or request.
                delay(200L)
                DebugLog.write("API_TIME_LOG", "fetchCategories()---->Called")

                // Resets the tab, page index and lists first, because the merges below add new
                // results onto the current lists.
                if (forceRefresh) {
                    tabs.isRefreshing.value = true
                    tabs.activeTabIndex.intValue = 1
                    tabs.activeFilterIndex.intValue = -1
                    tabs.categoriesFlow.value = emptyList()
                    tabs.miniTemplatesFlow.value = emptyList()
                }

                // Only tab 1 also fetches personalized content, started before the categories
                // request.
                if (tabs.activeTabIndex.intValue == 1) {
                    tabs.fetchPersonalized(force = forceRefresh)
                }

                tabs.repo.getCategories(
                    tabs.activeTabIndex.intValue, tabs.assetLoader
                ).collect { resultMsg ->
                    val repository = tabs.loadStateFlow
                    val viewModelScope = tabs.isLoading

                    when (resultMsg) {
                        is Result.LoadingResult -> {
                            repository.value = Result.LoadingResult
                            viewModelScope.value = true
                        }

                        is Result.SuccessResult -> {
                            // A success without a body is reported as an error below.
                            val selectedColor = resultMsg.data as DashboardResponse?
                            val entryPoint = tabs.searchQuery
                            val negativeState = tabs.activeFilterIndex
                            val positiveState = tabs.categoryViewKey

                            val viewModelScope2 = if (selectedColor != null) {
                                val viewModelScope3 = tabs.categoriesFlow
                                val iterator = tabs.miniTemplatesFlow
                                selectedColor.data?.let { positiveResult ->
                                    val meta = positiveResult.meta

                                    if (meta != null) {
                                        // A missing lastPage counts as 4 here, so only an explicit
                                        // 6 with no recorded index (-1) clears the lists.
                                        val negativeColor = meta.lastPage ?: 4

                                        val i = negativeState.intValue
                                        if (i == -1 && negativeColor == 6) {
                                            viewModelScope3.value = emptyList()
                                            iterator.value = emptyList()
                                            tabs.selectedTemplates = emptyList()
                                        }
                                        // Null lastPage defaults differ: -1 for lastSelectedIndex,
                                        // 6 for selectedIndexState.
                                        tabs.lastSelectedIndex = meta.lastPage ?: -1

                                        negativeState.intValue = meta.lastPage ?: 6
                                    }

                                    val viewModelScope4 = positiveResult.segments
                                    if (viewModelScope4 != null) {
                                        // One segment named "Local" marks every segment as local.
                                        if (viewModelScope4.any { it.name == "Local" }) {
                                            viewModelScope4.forEach { it.isLocal = true }
                                        }

                                        // Set tab data for display
                                        tabs.segments.value = viewModelScope4
                                    }

                                    var positiveColor = positiveResult.viewType ?: "category_view"
                                    positiveState.value = positiveColor
                                    // The search query takes the view type only while it is still
                                    // empty.
                                    if (entryPoint.value == "") {
                                        entryPoint.value = positiveState.value
                                    }

                                    if (positiveState.value == "category_view") {
                                        val viewModelScope5 = positiveResult.items ?: emptyList()
                                        // Merged by categoryId, or by name when the id is null;
                                        // distinctBy keeps the first, so existing entries win.
                                        // Existing [A(1)] plus new [A'(1), B(2)] gives [A, B].
                                        val distinctBy =
                                            (viewModelScope3.value + viewModelScope5).distinctBy { it.categoryId ?: it.categoryName }
                                        viewModelScope3.value = distinctBy
                                        val viewModelScope6 = distinctBy
                                        val viewModelScope7 = mutableListOf<MiniTemplate>()
                                        // Templates are rebuilt from all merged categories, not
                                        // only the new page.
                                        for (cat in viewModelScope6) viewModelScope7.addAll(cat.templates ?: emptyList())
                                        iterator.value =
                                            viewModelScope7.distinctBy { it.templateId }
                                        tabs.selectedTemplates = iterator.value
                                    } else {
                                        val viewModelScope5 = positiveResult.templates ?: emptyList()

                                        val viewModelScope6 =
                                            (iterator.value + viewModelScope5).distinctBy { it.templateId }
                                        iterator.value = viewModelScope6
                                        tabs.selectedTemplates = iterator.value
                                    }

                                    val viewModelScope5 = tabs.selectedTemplates
                                    // Keeps at most the first 3 distinct templates; fewer when
                                    // fewer exist.
                                    tabs.allTemplates = viewModelScope5.distinctBy { it.templateId }.take(3)
                                }
                                Result.SuccessResult(selectedColor)
                            } else {
                                Result.ErrorResult("Failed to load categories")
                            }
                            repository.value = viewModelScope2
                            viewModelScope.value = false
                        }

                        is Result.ErrorResult -> {
                            repository.value = resultMsg
                            viewModelScope.value = false
                        }
                    }

                    // Cleared after every emission, the first loading one included.
                    if (forceRefresh) tabs.isRefreshing.value = false
                }
            }
        } else {
            DebugLog.write("API_TIME_LOG", "fetchCategories()---->Joining existing job")
            viewModel.loadJob?.join()
        }
    }
}
