/*
 * Mirrors handshake flow emissions into handshakeState and logs each case.
 */
package ktor.viewmodels

import app.api.Result
import app.models.Handshake
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.util.DebugLog

class HandshakeResultCollector(
    private val viewModel: HandshakeViewModel,
) : FlowCollector<Result<Handshake>> {
    override suspend fun emit(value: Result<Handshake>) {
        val handshakeState = viewModel.handshakeState

        when (value) {
            is Result.LoadingResult -> {
                DebugLog.log("Returning -> Loading")
                handshakeState.value = Result.LoadingResult
            }

            is Result.SuccessResult -> {
                DebugLog.log("Returning -> Success")
                // A success with null data changes nothing, so the state stays as it was, for
                // example Loading.
                value.data?.let {
                    handshakeState.value = Result.SuccessResult(it)
                }
            }

            is Result.ErrorResult -> {
                DebugLog.log("Returning -> Error ${value.message}")
                handshakeState.value = Result.ErrorResult(value.message)
            }
        }
    }
}
