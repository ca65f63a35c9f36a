/*
 * Sends a favorite or unfavorite request for one template and mirrors the repository's Result
 * stream into FavoritesViewModel's uiState and selectionState. On a success that carries data, it
 * records the outcome, resets paging, drops the item from favorites when unfavoriting and calls
 * fetchFavorites.
 */
package app.dashboard.feed

import app.api.Result
import app.models.MakeFavorite
import app.remote.templates.MiniTemplate
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel

internal class SetFavoriteAction(
    private val viewModel: FavoritesViewModel,
    private val itemId: String,
    private val favorite: Boolean,
    private val item: MiniTemplate,
) {
    suspend operator fun invoke() {
        DebugLog.write("FAV_MSG_LOG", "inside of scope")

        viewModel.repositoryLazy.value.setFavUnFav(
            itemId = itemId, fav = favorite
        ).collect { entry ->
            val repository = viewModel.uiState
            val viewModelScope = viewModel.selectionState
            val negativeColor = viewModel.favorites

            when (entry) {
                is Result.LoadingResult -> {
                    // Within this action, selectionState is cleared while the request is pending
                    // and on error, and set only after a success with data.
                    viewModelScope.value = null
                    repository.value = Result.LoadingResult
                }

                is Result.SuccessResult -> {
                    val populateAction = entry.data as MakeFavorite?
                    DebugLog.write("FAV_MSG_LOG", populateAction?.message.toString())
                    // uiState is not written on success, so it keeps its previous value, such as
                    // LoadingResult from an earlier emission.
                    if (populateAction?.data != null) {
                        // The stored value is the response data and the item id joined by a colon.
                        viewModelScope.value = populateAction.data + ":" + itemId

                        viewModel.pageNumber.intValue = 1
                        // nextPage is copied after the reset, so both are 1 when fetchFavorites
                        // runs.
                        viewModel.nextPage = viewModel.pageNumber.intValue
                        if (!favorite) {
                            // When unfavoriting, the item is removed locally before the refetch;
                            // favoriting adds nothing here.
                            negativeColor.remove(item)
                        }
                        viewModel.fetchFavorites()
                    }
                }

                is Result.ErrorResult -> {
                    repository.value = Result.ErrorResult(entry.message)
                    viewModelScope.value = null
                }
            }
        }
    }
}
