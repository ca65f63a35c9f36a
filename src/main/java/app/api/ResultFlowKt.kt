package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun <T> toResultFlow(call: suspend () -> T?): Flow<Result<T>> = flow {
    // Loading always comes first, followed by exactly one Success or Error.
    emit(Result.Loading)
    try {
        val response = call()
        // A null response becomes an Error, never a Success.
        if (response != null) {
            emit(Result.Success<T>(response))
        } else {
            emit(Result.Error("Records Fails"))
        }
    } catch (e: Exception) {
        emit(Result.Error(e.toString()))
    }
}.flowOn(Dispatchers.IO)
