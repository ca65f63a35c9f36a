/*
 * Forwards trim handle moves to onTrimChange only for video files, with both ends rounded to two
 * decimals and the flag set to true. For any other fileType the call is ignored. startTrim and
 * endTrim are only logged.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import app.util.DebugLog
import app.media.serial.FileSelectionModel

class TrimChangeHandler(val startTrim: Double, val endTrim: Double, val edit: FileSelectionModel, val onTrimChange: (Pair<Float, Float>, Boolean) -> Unit, val trimRange: Pair<Float, Float>) : (Double, Double) -> Unit {
    override fun invoke(newStart: Double, newEnd: Double) {
        DebugLog.d("_LOG", "$startTrim,trim:$endTrim, --- left->$newStart, right$newEnd")
        if(edit.fileType == "Video") {
            // Rounding works through hundredths: 1.2345 becomes 123.45, rounds to 123, then
            // divides back to 1.23f.
            val quantizedLeft = Math.round(newStart.toFloat() * 100f) / 100f
            val quantizedRight = Math.round(newEnd.toFloat() * 100f) / 100f
            onTrimChange(trimRange.copy(quantizedLeft, quantizedRight), true)
        }
    }
}
