package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.captions.CaptionWordTiming
import editor.models.TextLayer

/** Draws a caption layer's text while the playback position lies within the layer's time. */
@Composable
fun drawTextLayer(layer: TextLayer, positionMs: Long, modifier: Modifier) {
    val seconds = positionMs / 1000f
    if (seconds >= (layer.startTime ?: 0f) && seconds <= (layer.endTime ?: Float.MAX_VALUE)) {
        Text(layer.content ?: "", modifier = modifier, color = Color.White)
    }
}

/**
 * A sample of [style] for the style pickers: the words as the style shows them, the first one as
 * the word being spoken (highlighted, or alone for word-by-word styles), over the style's backdrop.
 */
@Composable
fun CaptionStylePreview(style: CaptionStyle, captions: List<CaptionWordTiming>, modifier: Modifier) {
    val shown = if (style == CaptionStyle.WORD_BY_WORD || style == CaptionStyle.MR_BEAST) captions.take(1) else captions
    val (text, spoken, backdrop) = when (style) {
        CaptionStyle.SUBTITLE_BAR, CaptionStyle.CLEAN_DIALOGUE -> Triple(Color.White, Color.White, Color.Black.copy(alpha = 0.6f))
        CaptionStyle.GLASSMORPHISM, CaptionStyle.AESTHETIC -> Triple(Color.White, Color(0xFFFFD6E8), Color.White.copy(alpha = 0.25f))
        CaptionStyle.GAMING, CaptionStyle.MINECRAFT -> Triple(Color(0xFF7CFC00), Color.Yellow, Color.Black)
        else -> Triple(Color.White, Color(0xFFFFD400), Color.DarkGray)
    }
    val bold = style == CaptionStyle.BOLD_POP || style == CaptionStyle.MR_BEAST || style == CaptionStyle.TIKTOK_TREND
    Box(modifier, contentAlignment = Alignment.Center) {
        Row(Modifier.background(backdrop, RoundedCornerShape(4.dp)).padding(2.dp), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
            shown.forEachIndexed { index, word ->
                val current = index == 0
                Text(
                    word.word,
                    color = if (current) spoken else text,
                    fontSize = 8.sp,
                    fontWeight = if (bold || current) FontWeight.Bold else FontWeight.Normal,
                    modifier = if (current && style == CaptionStyle.HIGHLIGHT) Modifier.background(Color(0xFF6A3DE8), RoundedCornerShape(2.dp)) else Modifier,
                )
            }
        }
    }
}
