/*
 * Stores start, and start plus range capped at duration, into the two slider states.
 */
package app.editor.slider

import androidx.compose.runtime.MutableDoubleState

internal fun FilterSliderSyncCoroutine(start: Double, range: Double, duration: Double, startValue: MutableDoubleState, endValue: MutableDoubleState) {
    startValue.doubleValue = start
    val calculatedEnd = start + range
    val endLimit = duration
    // Start 8, range 5 and duration 10 give an end of 10.
    endValue.doubleValue = if (calculatedEnd > endLimit) endLimit else calculatedEnd
}
