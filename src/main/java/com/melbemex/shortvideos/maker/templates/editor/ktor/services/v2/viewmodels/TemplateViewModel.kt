/*
 * Loads one template's details into an observable state. Each call to fetchTemplateDetails cancels
 * the previous collection, resets the state to loading, then collects the repository's flow for
 * the new id into uiState. As a result, an earlier request stops updating the state once its job
 * is cancelled.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v2.viewmodels

import androidx.lifecycle.viewModelScope
import app.api.Result
import app.models2.TemplateResponse
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.remote.templates.RepositoryV3

class TemplateViewModel : BaseViewModel(), KoinComponent {

    val templateService: RepositoryV3 by inject()

    private val _uiState = MutableStateFlow<Result<TemplateResponse>>(Result.LoadingResult)
    val uiState = _uiState

    /**
     * Holds the running collection so the next fetch can cancel it; it is null until the first
     * fetch.
     */
    private var fetchJob: Job? = null

    fun fetchTemplateDetails(templateId: String) {
        fetchJob?.cancel()
        // Resetting before launching keeps the previous template's result from showing while the
        // new id loads.
        _uiState.value = Result.LoadingResult
        fetchJob = viewModelScope.launch {
            templateService.getTemplateDetails(templateId)
                .collect {
                    _uiState.value = it
                }
        }
    }
}
