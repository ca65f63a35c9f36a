/*
 * Turns each state of one page fetch of effect categories into updates of the view model's
 * observable state. A loading state is logged and published, and an error clears the loading flag
 * and republishes its message. A success filters the server's categories and merges them into the
 * list already held, so pages accumulate. It then updates paging from the response meta and
 * publishes the success.
 */
package app.effects

import app.api.Result
import app.api.Result.ErrorResult
import app.api.Result.LoadingResult
import app.api.Result.SuccessResult
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectsViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * page appears only in log lines; paging values come from the response meta.
 */
class EffectsCollector<T>(
    val page: Int,
    val viewModel: EffectsViewModel
) : FlowCollector<Result<T>> {

    override suspend fun emit(value: Result<T>) {
       with(viewModel)
       {
           when (value) {
               is LoadingResult -> {
                   DebugLog.write(
                       "EffectsViewModel",
                       "fetchEffectsFromServer page $page: Loading"
                   )
                   uiState.value = LoadingResult
               }
               is SuccessResult -> {
                   try {
                       // If data is null, the filter below yields an empty list, so nothing merges
                       // but the flags still update.
                       val response = value.data as EffectsResponse?
                       val serverCategories =
                           response?.data?.items?.filter {
                               // A category is kept only when it has effects, a non-empty id and a
                               // name other than Uncategorized in any case; a null name passes
                               // that last test.
                               !it.effects.isNullOrEmpty() && !it.categoryId.isNullOrEmpty() &&
                                       !it.categoryName.equals("Uncategorized", ignoreCase = true)
                           }
                               ?: emptyList()
                       DebugLog.write(
                           "EffectsViewModel",
                           "fetchEffectsFromServer page $page: Success. Server categories filtered count: ${serverCategories.size}"
                       )

                       val currentList = effects.value.toMutableList()
                       serverCategories.forEach { newCat ->
                           // An existing category matches by id, by equal names, or when one name contains the other
                           val index = currentList.indexOfFirst { existingCat ->
                               val existingName = existingCat.categoryName?.lowercase() ?: ""
                               // Null names become empty, so two nameless categories match each
                               // other, while the contains test is skipped; for example, "glitch"
                               // and "glitch fx" match.
                               val newName = newCat.categoryName?.lowercase() ?: ""
                               existingCat.categoryId == newCat.categoryId ||
                                       existingName == newName ||
                                       (existingName.isNotEmpty() && newName.isNotEmpty() && (existingName.contains(
                                           newName
                                       ) || newName.contains(existingName)))
                           }
                           if (index != -1) {
                               val existingCat = currentList[index]
                               // New effects come first, so distinctBy keeps the server's entry
                               // when a key repeats, and the key falls back from shaderKey to
                               // effectId to effectName.
                               val mergedEffects =
                                   (newCat.effects ?: emptyList()) + (existingCat.effects
                                       ?: emptyList())
                               currentList[index] = existingCat.copy(
                                   effects = mergedEffects.distinctBy { it.shaderKey ?: it.effectId ?: it.effectName }
                               )
                           } else {
                               currentList.add(newCat)
                           }
                       }
                       DebugLog.write(
                           "EffectsViewModel",
                           "fetchEffectsFromServer page $page: final categories count = ${currentList.size}"
                       )
                       // The list is assigned once, after every merge, so observers get one new
                       // list per page.
                       effects.value = currentList

                       // The top-level meta is preferred over the one nested in data.
                       val meta = response?.meta ?: response?.data?.meta
                       if (meta != null) {
                           // Missing fields default to 1, so meta without page fields leaves
                           // hasMore false.
                           currentPage = meta.currentPage ?: 1
                           totalPages = meta.lastPage ?: 1
                       }
                       // Without meta, the previous page values are compared. For example, current
                       // 2 and last 5 give hasMore true; 5 and 5, or 6 and 5, give false.
                       hasMore.value = currentPage < totalPages

                       isDataFetched.value = true
                       isLoading.value = false
                       uiState.value = SuccessResult(value.data)
                   } catch (e: Exception) {
                       DebugLog.write(
                           "EffectsViewModel",
                           "fetchEffectsFromServer page $page: ErrorExp: ${e.message}"
                       )
                   }
               }
               is ErrorResult -> {
                   DebugLog.write(
                       "EffectsViewModel",
                       "fetchEffectsFromServer page $page: Error: ${value.message}"
                   )
                   isLoading.value = false
                   uiState.value = ErrorResult(value.message)
               }
           }
       }
    }

}
