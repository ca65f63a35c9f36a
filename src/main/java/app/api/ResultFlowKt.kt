/*
 * Runs a suspending call on the IO dispatcher as a cold flow that emits Loading, then Success or
 * Error.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun <T> toResultFlow(call: suspend () -> T?): Flow<Result<T>> = flow {
    emit(Result.LoadingResult)
    try {
        val response = call()
        if (response != null) {
            emit(Result.SuccessResult<T>(response))
        } else {
            emit(Result.ErrorResult("Records Fails"))
        }
    } catch (e: Exception) {
        emit(Result.ErrorResult(e.toString()))
    }
}.flowOn(Dispatchers.IO)
