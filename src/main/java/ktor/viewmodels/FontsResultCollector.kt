/*
 * Applies each font-fetch Result to the state of FontsDataViewModel. A success merges the
 * categories that have fonts into the existing list and updates the count. Loading and error only
 * replace the result state.
 */
package ktor.viewmodels

import app.api.Result
import app.models.FontCategory
import app.models.FontsResponse
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.FontsDataViewModel
import kotlinx.coroutines.flow.FlowCollector

class FontsResultCollector(
    private val viewModel: FontsDataViewModel,
) : FlowCollector<Result<FontsResponse>> {

    override suspend fun emit(value: Result<FontsResponse>) {
        val fontsStateList = viewModel.mutableFonts
        val resultState = viewModel.mutableResultState

        when (value) {
            is Result.SuccessResult -> {
                val fontsResponse = value.data
                // A null response, data or items list gives an empty list, which leaves the font
                // list as it was while the result state still becomes success.
                val nonEmptyCategories: List<FontCategory> =
                    fontsResponse
                        ?.data
                        ?.items
                        ?.filter { !it.fonts.isNullOrEmpty() }
                        ?: emptyList()

                // distinctBy keeps the first category with each categoryId, so existing entries
                // win. For example, existing [A, B] plus fetched [B', C] gives [A, B, C].
                val updated =
                    fontsStateList.value
                        .plus(nonEmptyCategories)
                        .distinctBy { it.categoryId }

                fontsStateList.value = updated
                viewModel.fontCount.value = updated.size
                viewModel.mutableIsLoading.value = true
                resultState.value = Result.SuccessResult(fontsResponse)
            }

            is Result.LoadingResult ->
                resultState.value = Result.LoadingResult

            is Result.ErrorResult ->
                resultState.value = Result.ErrorResult(value.message)
        }
    }
}
