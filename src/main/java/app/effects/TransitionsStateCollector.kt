/*
 * Merges each emitted paged result of transition categories into the view model's accumulated
 * list, and mirrors the loading, success and error states onto the view model's state holders. On
 * success, the response's categories are filtered first. Each one is then merged into a matching
 * existing category or appended to the list, and the page counters decide hasMore. The loading
 * case only sets uiState. isLoading is cleared only on success or error.
 */
package app.effects

import app.api.Result
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsViewModel
import kotlinx.coroutines.flow.FlowCollector

class TransitionsStateCollector<T>(
    private val viewModel: TransitionsViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is not checked against T, so a value that is not a Result throws here before
        // any state is touched.
        val result = value as Result<*>
        viewModel.let { vm ->
            val isLoading = vm.isLoading
            val transitions = vm.transitions
            val uiState = vm.uiState
            val hasMore = vm.hasMore
            val isDataFetched = vm.isDataFetched

            when (result) {

                is Result.LoadingResult -> {
                    uiState.value = Result.LoadingResult
                }

                is Result.SuccessResult -> {
                    // A null response gives no new categories and leaves the page counters as they
                    // were, yet the state is still marked as fetched and successful below.
                    val response = result.data as TransitionsResponse?

                    val newCategories = response?.data?.items
                        ?.filter { category ->
                            !category.transitions.isNullOrEmpty() &&
                                    !category.categoryId.isNullOrEmpty() &&
                                    !category.categoryName.equals("Uncategorized", ignoreCase = true) &&
                                    !category.categoryName.equals("Uncategorised", ignoreCase = true)
                        }.orEmpty()

                    // The merge works on a mutable copy, and the state gets a single assignment
                    // once every new category has been placed.
                    val currentList = transitions.value.toMutableList()

                    newCategories.forEach { newCategory ->
                        val newNormalizedName = newCategory.categoryName?.lowercase() ?: ""
                        // A match is the same categoryId, the same lowercased name, or one
                        // non-empty name containing the other; for example, a new "Fade" matches
                        // an existing "fade effects". Only the first match in the list is merged
                        // into.
                        val existingIndex = currentList.indexOfFirst { existing ->
                            val existingNormalizedName = existing.categoryName?.lowercase() ?: ""
                            existing.categoryId == newCategory.categoryId || 
                            existingNormalizedName == newNormalizedName ||
                            (existingNormalizedName.isNotEmpty() && newNormalizedName.isNotEmpty() && 
                             (existingNormalizedName.contains(newNormalizedName) || 
                              newNormalizedName.contains(existingNormalizedName)))
                        }

                        // The merged category keeps the existing id, name and color. Transitions
                        // are deduplicated by id, or by name when id is null, and existing entries
                        // come first, so they win over the new copies.
                        if (existingIndex != -1) {
                            val existingCategory = currentList[existingIndex]
                            // Simple concat + distinctBy transitions
                            val mergedTransitions = (existingCategory.transitions.orEmpty() +
                                    newCategory.transitions.orEmpty())
                                .distinctBy { it.id ?: it.name }

                            currentList[existingIndex] = TransitionCategory(
                                categoryId = existingCategory.categoryId,
                                categoryName = existingCategory.categoryName,
                                catColor = existingCategory.catColor,
                                transitions = mergedTransitions
                            )
                        } else {
                            // Direct add new category
                            currentList.add(newCategory)
                        }
                    }

                    // Assigning once means collectors see one update per page, not one per
                    // category.
                    transitions.value = currentList

                    // Top-level meta is used first, then data.meta. If neither is present, the
                    // page counters keep their old values. hasMore is true while the current
                    // page is below the last page, for example page 2 of 5.
                    val meta = response?.meta ?: response?.data?.meta
                    // A missing currentPage or lastPage inside meta falls back to 1; for example,
                    // lastPage null gives totalPages 1, so hasMore becomes false.
                    meta?.let { pagination ->
                        vm.currentPage = pagination.currentPage ?: 1
                        vm.totalPages = pagination.lastPage ?: 1
                    }

                    // hasMore final calc
                    hasMore.value = vm.currentPage < vm.totalPages

                    // uiState is set last, after the list, hasMore and the flags are already
                    // updated.
                    isDataFetched.value = true
                    isLoading.value = false
                    uiState.value = Result.SuccessResult(result.data)
                }

                is Result.ErrorResult -> {
                    // An error leaves the accumulated list, the page counters and hasMore
                    // unchanged.
                    isLoading.value = false
                    uiState.value = Result.ErrorResult(result.message)
                }
            }

        }
        return
    }

}
