package com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent

/**
 * Exposes background-removal status, result and error as read-only flows. Status starts at
 * Loading; result and error start at null.
 */
class AINormalViewModel : BaseViewModel(), KoinComponent {
    private val _statusState = MutableStateFlow<BackgroundRemovalState>(BackgroundRemovalState.Loading)
    val statusState: StateFlow<BackgroundRemovalState> = _statusState

    private val _resultState = MutableStateFlow<Any?>(null)
    val resultState: StateFlow<Any?> = _resultState

    private val _errorState = MutableStateFlow<String?>(null)
    val errorState: StateFlow<String?> = _errorState
}
