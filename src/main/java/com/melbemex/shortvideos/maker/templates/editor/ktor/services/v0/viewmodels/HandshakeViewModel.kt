/*
 * Exposes handshake progress through one mutable state flow, reachable under two names and
 * starting as the loading result, beside an optional job slot and a lazily injected repository.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels

import app.api.Result
import app.api2.Repository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HandshakeViewModel: BaseViewModel(),
    KoinComponent {
    var job: Job? = null

    val repository: Lazy<Repository> = inject()

    val handshakeState = MutableStateFlow<Result<*>>(Result.LoadingResult)
    val handshakeStateFlow: MutableStateFlow<Result<*>> = handshakeState
}
