package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.captions.CaptionWordTiming
import editor.models.CaptionDetail
import editor.models.TextLayer
import editor.models.WordSegment

/**
 * A sample of [style] for the style pickers: the words as the caption renderer draws them in that
 * style, with the first one being spoken, over a dark backdrop like a video's.
 */
@Composable
fun CaptionStylePreview(style: CaptionStyle, captions: List<CaptionWordTiming>, modifier: Modifier = Modifier) {
    val words = captions.map { WordSegment(it.word, it.startMs, it.endMs) }
    val sample = TextLayer(content = words.joinToString(" ") { it.word }, startTime = 0f, endTime = null, fontSize = 8f,
        captionDetail = CaptionDetail(captionStyle = style.name, wordSegments = words))
    Box(modifier, contentAlignment = Alignment.Center) {
        drawTextLayer(sample, captions.firstOrNull()?.let { (it.startMs + it.endMs) / 2 } ?: 0L,
            Modifier.background(Color.DarkGray, RoundedCornerShape(4.dp)).padding(2.dp))
    }
}
