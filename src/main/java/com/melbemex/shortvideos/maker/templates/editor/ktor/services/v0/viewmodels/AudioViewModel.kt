/*
 * Loads audio items page by page from the repository and publishes one merged response.
 * fetchAudios requests the page in pageNumberState, appends its items to audioList, de-duplicates
 * them and rebuilds the response around the whole list, so a success in audioState carries every
 * loaded page. isLoading blocks overlapping fetches, and reset returns the list, the state and
 * both page counters to page 1 before a new search or reload.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.api.Result
import app.api2.Repository
import app.models.AudioData
import app.models.AudioItem
import app.models.AudiosResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AudioViewModel : BaseViewModel(), KoinComponent {

    private val repository: Repository by inject()

    val mutableAudioState: MutableStateFlow<Result<AudiosResponse?>> =
        MutableStateFlow(Result.LoadingResult)
    val audioState: StateFlow<Result<AudiosResponse?>> = mutableAudioState

    /**
     * Items of all loaded pages, de-duplicated by audio id; cleared when page 1 loads.
     */
    var audioList: MutableList<AudioItem> = mutableListOf()
    val pageNumberState: MutableIntState = mutableIntStateOf(1)
    var currentPage = 1
    val isLoading = mutableStateOf(false)

    fun reset() {
        audioList.clear()
        mutableAudioState.value = Result.LoadingResult
        pageNumberState.intValue = 1
        currentPage = 1
        isLoading.value = false
    }

    fun fetchAudios(searchText: String = "") {
        // A call made while a fetch is running is dropped, even if it passes a different
        // searchText.
        if (isLoading.value) return
        viewModelScope.launch {
            isLoading.value = true
            val stateFlow: Flow<Result<AudiosResponse?>> =
                repository.getAudios(pageNumberState.intValue, searchText)

            stateFlow.collect { result ->
                when (result) {
                    is Result.LoadingResult -> {
                        // Only the first page shows the loading state; later pages keep the
                        // current list on screen.
                        if (pageNumberState.intValue == 1) {
                            mutableAudioState.value = Result.LoadingResult
                        }
                    }

                    is Result.SuccessResult -> {
                        isLoading.value = false
                        val newData = result.data?.data
                        val newItems = newData?.items
                        if (newData != null && newItems != null) {
                            if (pageNumberState.intValue == 1) audioList.clear()
                            audioList.addAll(newItems)
                            // Keeps the first item for each audioId, or for each hash code when
                            // the id is null: page 1 [a, b] followed by page 2 [b, c] leaves [a,
                            // b, c].
                            val seen = HashSet<String>()
                            audioList = audioList
                                .filter { seen.add(it.audioId ?: it.hashCode().toString()) }
                                .toMutableList()
                            // Holds the response's last page number, not the page just loaded; it
                            // is 1 when meta is missing.
                            currentPage = newData.meta?.lastPage ?: 1
                        }
                        val updatedData =
                            newData?.let { oldData -> AudioData(items = audioList.toList(), meta = oldData.meta) }
                        val updatedResponse =
                            result.data?.let { old ->
                                AudiosResponse(status = old.status, message = old.message, data = updatedData)
                            }
                        mutableAudioState.value = Result.SuccessResult(updatedResponse)
                    }

                    is Result.ErrorResult -> {
                        isLoading.value = false
                        // A failed first page replaces the state with the error; a failed later
                        // page leaves the shown list in place and steps pageNumberState back, for
                        // example from 3 to 2.
                        if (pageNumberState.intValue == 1) {
                            mutableAudioState.value = Result.ErrorResult(result.message)
                        } else if (pageNumberState.intValue > 1) {
                            pageNumberState.intValue -= 1
                        }
                    }
                }
            }
        }
    }
}
