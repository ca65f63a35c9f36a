/*
 * Holds the state of an AI run: a status flow that starts at Loading, an untyped result flow that
 * starts empty, and an error message flow. It also holds two Ktor HTTP clients built with default
 * settings, which onCleared closes when the view model is cleared.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import io.ktor.client.HttpClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import app.util.DebugLog

class AICreateRunpodViewModel : BaseViewModel(), KoinComponent {
    private val _statusState = MutableStateFlow<AiTaskState>(AiTaskState.Loading)
    val statusState: StateFlow<AiTaskState> = _statusState

    private val _resultState = MutableStateFlow<Any?>(null)
    val resultState: StateFlow<Any?> = _resultState

    private val _errorState = MutableStateFlow<String?>(null)

    private val textClient: HttpClient = HttpClient { }

    private val imageClient: HttpClient = HttpClient { }

    var processingJob: Job? = null

    var requestTime: Long = 0L

    /**
     * Close errors are logged under AI_CREATE_RP_LOG and not thrown out of onCleared.
     */
    override fun onCleared() {
        try {
            textClient.close()
            imageClient.close()
        } catch (e: Exception) {
            DebugLog.writeDebug("AI_CREATE_RP_LOG", "Error closing clients: ${e.message}")
        }
    }
}
