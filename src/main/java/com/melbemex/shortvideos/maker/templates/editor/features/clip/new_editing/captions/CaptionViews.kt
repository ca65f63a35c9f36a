package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import editor.models.TextLayer

/** Draws a caption layer's text while the playback position lies within the layer's time. */
@Composable
fun drawTextLayer(layer: TextLayer, positionMs: Long, modifier: Modifier) {
    val seconds = positionMs / 1000f
    if (seconds >= (layer.startTime ?: 0f) && seconds <= (layer.endTime ?: Float.MAX_VALUE)) {
        Text(layer.content ?: "", modifier = modifier, color = Color.White)
    }
}
