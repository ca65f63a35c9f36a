/*
 * Loading, success-with-data or error-message states for an asynchronous load.
 */
package app.api

sealed class Result<out T> {
    data class SuccessResult<out T>(val data: T) : Result<T>()

    data class ErrorResult(val message: String) : Result<Nothing>()

    data object LoadingResult : Result<Nothing>()
}
