/*
 * Writes every Result emission straight into the given MutableStateFlow, so the state always holds
 * the latest one.
 */
package ktor.viewmodels

import app.api.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class StateValueCollector<T>(
    private val state: MutableStateFlow<Result<T>>,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        state.value = value
    }
}
