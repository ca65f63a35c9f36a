/*
 * Writes one debug line per text overlay, then one per sticker overlay. It reads each list from
 * its state once and changes nothing, and empty lists log nothing.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.MutableState
import editor.models.StickerLayer
import editor.models.TextLayer
import app.util.DebugLog

/**
 * Suspendable function responsible for logging the start and end times of text and sticker overlays.
 */
suspend fun logAutoCutTimes(
    textItemsState: MutableState<List<TextLayer>>,
    stickerItemsState: MutableState<List<StickerLayer>>
) {
    // For example, content Hi shown from 0 to 2000 with fontSize 24 at 0.5, 0.3 logs
    // "TEXT_TIME_LOG content:Hi 0 - 2000, fontSize:24, xy:0.5:0.3".
    textItemsState.value.forEach { overlay ->
        DebugLog.logKmp(
            StringBuilder("TEXT_TIME_LOG content:").apply {
                append(overlay.content)
                append(" ")
                append(overlay.startTime)
                append(" - ")
                append(overlay.endTime)
                append(", fontSize:")
                append(overlay.fontSize)
                append(", xy:")
                append(overlay.positionX)
                append(":")
                append(overlay.positionY)
            }.toString()
        )
    }
    // The sticker line uses the same shape but reports scale instead of fontSize.
    stickerItemsState.value.forEach { overlay ->
        DebugLog.logKmp(
            "STICKER_TIME_LOG name:${overlay.name} ${overlay.startTime} - ${overlay.endTime}, scale:${overlay.scale}, xy:${overlay.posX}:${overlay.posY}"
        )
    }
}
