/*
 * Holds a status flow that starts at Loading and an untyped result flow that starts empty.
 * startProcessingTTINormal writes the internal mutable flows, and screens read the read-only
 * views.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent

class AICreateTTINormalViewModel : BaseViewModel(), KoinComponent {

    internal val _statusState = MutableStateFlow<BackgroundRemovalState>(BackgroundRemovalState.Loading)
    val statusState: StateFlow<BackgroundRemovalState> = _statusState

    internal val _resultState = MutableStateFlow<Any?>(null)
    val resultState: StateFlow<Any?> = _resultState
}
