/*
 * Collects the results of one dashboard fetch and writes them into the state of a
 * SegmentsSearchViewModel. A loading result sets the result flow to loading and turns the loading
 * flag on. A success rebuilds the category and template lists from the response, starting fresh on
 * page 1. An error is passed to the result flow unchanged. The model's mutable flows are the only
 * place this state is kept, so whatever the collector writes is what observers see.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard

import app.api.Result
import app.api.Result.ErrorResult
import app.api.Result.LoadingResult
import app.api.Result.SuccessResult
import editor.models.DashboardResponse
import kotlinx.coroutines.flow.FlowCollector

class SegmentsCollector(
    private val model: SegmentsSearchViewModel,
    private val forTemplates: Boolean,
    private val segmentName: String
) : FlowCollector<Result<DashboardResponse>> {
    override suspend fun emit(value: Result<DashboardResponse>) {
        val isLoading = model._loading
        val result = model.result
        val selectedPage = model.page
        val templates = model._templates
        val categories = model._categories
        when (value) {
            is LoadingResult -> {
                result.value = LoadingResult
                isLoading.value = true
            }

            is SuccessResult -> {
                // Page 1 starts fresh lists, so later pages can append to the earlier ones without
                // duplicating them.
                if (selectedPage.intValue == 1) {
                    categories.value = emptyList()
                    templates.value = emptyList()
                }
                // With no segment selected, the type falls back to "category", which leads to the
                // non-tag branch.
                val type = model.selectedSegment.value?.segmentType ?: "category"

                // A null outer payload turns into an ErrorResult. A null inner data gives a
                // success that leaves the lists untouched.
                result.value = value.data?.let { dashboardResponse ->
                    dashboardResponse.data?.let { data ->
                        val categoriesList = data.items
                        data.meta?.let { meta ->
                            val pageCount = meta.lastPage ?: 4
                            // This check runs only while lastPage still holds the -1 that
                            // fetchSegmentsData sets when it resets the page.
                            if (model.lastPage.intValue == -1 && pageCount == 6) {
                                categories.value = emptyList()
                                templates.value = emptyList()
                                model.items = emptyList()
                            }
                            // A missing meta.lastPage stores the fallback. A missing meta leaves
                            // lastPage unchanged.
                            model.lastPage.intValue = meta.lastPage ?: 6
                        }
                        if (type == "tag") {
                            // When a category has no id, it is deduplicated by its name instead.
                            // distinctBy keeps the first copy, so categories already held win over
                            // new ones.
                            categories.value = (categories.value + (categoriesList
                                ?: emptyList())).distinctBy {
                                it.categoryId ?: it.categoryName
                            }
                            val merged = categories.value.flatMap { cat ->
                                cat.templates ?: emptyList()
                            }
                            // the deduplicated list is not stored; templates stay as they are
                            merged.distinctBy { it.templateId }
                        } else {
                            if (forTemplates) {
                                val templatesList = data.templates
                                templates.value =
                                    (templates.value + (templatesList ?: emptyList())).distinctBy { it.templateId }
                            } else {
                                val filtered = (categoriesList ?: emptyList()).filter {
                                    // For example, the name "Trending Music Hits" splits into
                                    // words, and the second word, "Music", must equal segmentName.
                                    // A one-word name gives null and never matches.
                                    it.categoryName?.split("\\s+".toRegex())
                                        ?.getOrNull(1) == segmentName
                                }
                                val extracted = filtered.flatMap { it.templates ?: emptyList() }
                                // Unlike the forTemplates branch, this replaces the list, so it
                                // holds only the matches from this response.
                                templates.value = extracted.distinctBy { it.templateId }
                            }
                        }
                        // The success result wraps the original response and not the filtered
                        // lists.
                        SuccessResult(data = dashboardResponse)
                    } ?: SuccessResult(data = dashboardResponse)
                } ?: ErrorResult("Failed to load categories")
                isLoading.value = false
            }

            is ErrorResult -> {
                result.value = value
                isLoading.value = false
            }
        }
    }
}
