/*
 * Runs debounced, filtered template searches. Each call cancels the previous search job, waits 500
 * ms, optionally resets paging and selection, then runs the filter request. Each emitted result is
 * mapped onto the view model's loadState, expanded flag and filters list.
 */
package app.dashboard.feed

import app.api.Result
import app.api.toResultFlow
import app.remote.templates.ApplyFiltersCoroutine
import app.remote.templates.RepositoryV3
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SearchFilterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun FilterNode(viewModel: SearchFilterViewModel, filters: List<String>, autoSelect: Boolean) {
	DebugLog.i("VM_LOG", "fetchCategories()")
	// Cancelling here is what turns the delay below into a debounce: only the latest call made
	// within 500 ms reaches the request.
	viewModel.searchJob?.cancel()
	viewModel.searchJob = CoroutineScope(Dispatchers.IO).launch {
		// Debounce: a newer call cancels this job before the request starts
		delay(500)
		// With autoSelect, the search restarts from page 1 with an empty list, so the request
		// below reads page 1.
		if (autoSelect) {
			viewModel.pageNumber.intValue = 1
			viewModel.selectedIndex.intValue = -1
			viewModel.filters.value = emptyList()
		}
		toResultFlow { ApplyFiltersCoroutine(
			repository = viewModel.settingsLazy.value as RepositoryV3,
			request = viewModel.assetLoader,
			pageIndex = viewModel.pageNumber.intValue,
			filters = filters
		)() }.collect {
			when (it) {
				is Result.SuccessResult -> {
					// Page 1 clears the list before this response's templates are added.
					if (viewModel.pageNumber.intValue == 1) {
						viewModel.filters.value = emptyList()
					}
					// A success whose data is null becomes an ErrorResult, so loadState never
					// holds a success without a response.
					viewModel.loadState.value =
						it.data?.let { response ->
							response.data?.let { data ->
								data.meta?.let { pagination ->
									val lastPage = pagination.lastPage ?: 4
									if (viewModel.selectedIndex.intValue == -1 && lastPage == 6) {
										viewModel.filters.value = emptyList()
									}
									viewModel.selectedIndex.intValue = if (pagination.lastPage == null) 6 else pagination.lastPage
								}
								viewModel.filters.value = viewModel.filtersFlow.value + (data.templates ?: emptyList())
							}
							Result.SuccessResult(response)
						} ?: Result.ErrorResult("Failed to load categories")
					viewModel.expanded.value = false
				}
				is Result.LoadingResult -> {
					viewModel.loadState.value = Result.LoadingResult
					viewModel.expanded.value = true
				}
				is Result.ErrorResult -> {
					// An error clears the expanded loading state.
					viewModel.loadState.value = it
					viewModel.expanded.value = false
				}
			}
		}
	}
}
