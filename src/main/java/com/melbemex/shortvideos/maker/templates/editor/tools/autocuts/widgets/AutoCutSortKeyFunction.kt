/*
 * A function object whose behaviour is fixed by the mode given at construction. Mode 0 compares
 * two PlaybackControllers by currentPosition and returns an Int, so callers can cast it for a
 * Comparator. Modes other than 0 and 1 build a string key from an Int index and a MiniTemplate.
 * Arguments of the wrong type fail at the casts with ClassCastException.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import editor.models.PlaybackController
import app.remote.templates.MiniTemplate

class AutoCutSortKeyFunction(private val mode: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (mode) {
            0 -> {
                // Layers without a position are ordered after positioned ones.
                val firstPosition = (first as PlaybackController).currentPosition
                val secondPosition = (second as PlaybackController).currentPosition
                when {
                    firstPosition == null && secondPosition == null -> 0
                    firstPosition == null -> 1
                    // For example, positions 300 and null give -1, so the positioned layer sorts
                    // first.
                    secondPosition == null -> -1
                    else -> firstPosition.compareTo(secondPosition)
                }
            }
            1 -> {
                // first as RenderContext
                // (second as ValueHolder).value
                throw UnsupportedOperationException("waits for render.RenderContext and holders.ValueHolder: in no file of the build")
            }
            else -> {
                // For example, index 2 with templateId "abc" yields "2-abc".
                val index = first as Int
                val miniTemplate = second as MiniTemplate
                "$index-${miniTemplate.templateId}"
            }
        }
    }
}
