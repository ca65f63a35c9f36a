package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels

import app.api.Result
import app.api2.Repository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HandshakeViewModel: BaseViewModel(),
    KoinComponent {
    private var job: Job? = null

    private val repository: Repository by inject()

    /**
     * Starts as LoadingResult, so observers see a loading state until a handshake result is
     * published.
     */
    private val _handshakeState = MutableStateFlow<Result<*>>(Result.LoadingResult)
    val handshakeStateFlow: MutableStateFlow<Result<*>> = _handshakeState
}
