/*
 * Collector wrapper that forwards only true values downstream; each value is cast to Boolean, so T
 * must be Boolean at runtime.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {

    // Forwards only values that are true
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
