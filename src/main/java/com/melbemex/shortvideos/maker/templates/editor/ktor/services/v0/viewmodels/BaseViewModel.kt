package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels

import androidx.lifecycle.ViewModel
import app.api.Result
import app.util.DebugLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

open class BaseViewModel :ViewModel(){

    /**
     * Sets `target` to loading, then collects the flow returned by `getData` into it.
     * Any exception other than cancellation, including one thrown by `getData` itself, becomes an error result.
     */
    suspend fun collectToState(
        target: MutableStateFlow<Result<*>>,
        getData: suspend () -> Flow<Result<*>>
    ) {
        // Loading is set before getData runs, so an exception thrown by getData still replaces it
        // with an error.
        target.value = Result.LoadingResult
        try {
            val flow = getData()
            flow.collect { r ->
                target.value = r
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            DebugLog.logKmp("toResultExp: ${e.message}")
            // A null exception message becomes an empty error message.
            target.value = Result.ErrorResult(e.message ?: "")
        }
    }
}
