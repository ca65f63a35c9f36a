/*
 * Wraps a downstream collector so that only Result.SuccessResult and Result.ErrorResult values
 * reach it; any other value is dropped silently and the flow carries on.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import kotlinx.coroutines.flow.FlowCollector
import app.api.Result

// Passes on only finished results (success or error).
class ActiveStateFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val shouldEmit = when (value) {
            is Result.SuccessResult<*>,
            is Result.ErrorResult -> true
            else -> false
        }


        if (shouldEmit) {
            collector.emit(value)
        }

    }
}
