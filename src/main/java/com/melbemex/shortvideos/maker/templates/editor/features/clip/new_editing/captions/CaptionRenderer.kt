package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import editor.models.TextLayer
import editor.models.WordSegment
import java.util.Locale
import kotlin.math.PI
import kotlin.math.sin

/**
 * Draws a caption layer while the playback position [time] (milliseconds) lies within the layer's
 * time: its words in the layer's caption style, the word being spoken marked as the style marks it.
 * A layer without word times shows its text as it is.
 */
@Composable
fun drawTextLayer(layer: TextLayer, time: Long, modifier: Modifier = Modifier) {
    val seconds = time / 1000f
    if (seconds < (layer.startTime ?: 0f) || seconds > (layer.endTime ?: Float.MAX_VALUE)) return
    val words = layer.captionDetail?.wordSegments
    Box(modifier, contentAlignment = Alignment.Center) {
        if (words.isNullOrEmpty()) {
            Text(layer.content ?: "", color = layer.textColor(), fontSize = layer.textSize())
            return@Box
        }
        when (CaptionStyle.fromName(layer.captionDetail?.captionStyle)) {
            CaptionStyle.WORD_BY_WORD -> drawJoinedText(words, time, layer)
            CaptionStyle.MR_BEAST -> drawBoldWords(words, time, layer)
            CaptionStyle.AESTHETIC -> drawUppercaseWord(words, time, layer)
            CaptionStyle.MINECRAFT -> drawShadowWords(words, time, layer)
            CaptionStyle.GAMING -> drawBounceWords(words, time, layer)
            CaptionStyle.HIGHLIGHT -> drawHighlightRow(words, time, layer)
            CaptionStyle.CLEAN_DIALOGUE -> drawElegantWord(words, time, layer)
            CaptionStyle.GLASSMORPHISM -> drawFireShimmerWord(words, time, layer)
            CaptionStyle.SUBTITLE_BAR -> drawNeonPulseWord(words, time, layer)
            CaptionStyle.SOCIAL_MEDIA -> drawBoxWords(words, time, layer)
            CaptionStyle.BOLD_POP -> drawScalingWord(words, time, layer)
            CaptionStyle.TIKTOK_TREND -> drawOutlinedBangerWord(words, time, layer)
        }
    }
}

private fun TextLayer.textColor(): Color =
    fontColor?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: Color.White

private fun TextLayer.textSize() = (fontSize ?: 18f).sp

private val Cyan = Color(0xFF00E5FF)

/** How far [time] has gone through the word, 0 to 1. */
internal fun WordSegment.progress(time: Long) = ((time - startMs).toFloat() / (endMs - startMs).coerceAtLeast(1)).coerceIn(0f, 1f)

/** The word being spoken at [time], the first one when none is. */
private fun List<WordSegment>.spoken(time: Long) = getOrNull(indexOfLast { time in it.startMs..it.endMs }) ?: first()

/** All the words in a row that wraps, each drawn by [word] with whether it is being spoken and whether it was. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun WordRow(words: List<WordSegment>, time: Long, word: @Composable (WordSegment, Boolean, Boolean) -> Unit) {
    FlowRow(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)) {
        words.forEach { word(it, time in it.startMs..it.endMs, time > it.endMs) }
    }
}

/** Word by word: the caption's words as one plain line. */
@Composable
fun drawJoinedText(words: List<WordSegment>, time: Long, layer: TextLayer) {
    Text(words.joinToString(" ") { it.word }, color = layer.textColor(), fontSize = layer.textSize())
}

/** Highlight: words spoken turn bold yellow, the word being spoken bold orange, the rest wait dimmed. */
@Composable
fun drawHighlightRow(words: List<WordSegment>, time: Long, layer: TextLayer) = WordRow(words, time) { word, active, past ->
    val color = if (active) Color(0xFFFF6B35) else if (past) Color(0xFFFFD700) else layer.textColor().copy(alpha = 0.6f)
    Text(word.word, color = color, fontSize = layer.textSize(), fontWeight = if (active || past) FontWeight.Bold else null)
}

/** Big bold: the word being spoken pops up bold and pink. */
@Composable
fun drawBoldWords(words: List<WordSegment>, time: Long, layer: TextLayer) = WordRow(words, time) { word, active, _ ->
    val pop = word.progress(time)
    val scale = if (!active) 1f else if (pop < 0.3f) 1f + pop / 0.3f * 0.3f else 1.3f - (pop - 0.3f) / 0.7f * 0.1f
    Text(word.word, Modifier.graphicsLayer { scaleX = scale; scaleY = scale }, color = if (active) Color(0xFFFF4081) else layer.textColor(),
        fontSize = layer.textSize(), fontWeight = if (active) FontWeight.Bold else null)
}

/** Blocky: the word being spoken glows cyan. */
@Composable
fun drawShadowWords(words: List<WordSegment>, time: Long, layer: TextLayer) = WordRow(words, time) { word, active, _ ->
    Text(word.word, color = if (active) Cyan else layer.textColor(), fontSize = layer.textSize(), fontWeight = if (active) FontWeight.Bold else null,
        style = if (active) TextStyle(shadow = Shadow(Cyan.copy(alpha = 0.8f), Offset.Zero, 16f)) else TextStyle.Default)
}

/** Gaming: the word being spoken floats up and swells, cyan, over its time. */
@Composable
fun drawBounceWords(words: List<WordSegment>, time: Long, layer: TextLayer) = WordRow(words, time) { word, active, _ ->
    val wave = if (active) sin(word.progress(time) * PI).toFloat() else 0f
    Text(word.word, Modifier.offset(y = (-8 * wave).dp).graphicsLayer { scaleX = 1f + 0.2f * wave; scaleY = 1f + 0.2f * wave },
        color = if (active) Cyan else layer.textColor(), fontSize = layer.textSize(), fontWeight = if (active) FontWeight.Bold else null)
}

/** Social: the word being spoken is bold cyan on a faint cyan pill. */
@Composable
fun drawBoxWords(words: List<WordSegment>, time: Long, layer: TextLayer) = WordRow(words, time) { word, active, _ ->
    Text(word.word, (if (active) Modifier.background(Cyan.copy(alpha = 0.2f), RoundedCornerShape(6.dp)) else Modifier).padding(horizontal = 4.dp),
        color = if (active) Cyan else layer.textColor(), fontSize = layer.textSize(), fontWeight = if (active) FontWeight.Bold else null)
}

/** Glass: only the word being spoken, sliding up into place in shimmering fire colours. */
@Composable
fun drawFireShimmerWord(words: List<WordSegment>, time: Long, layer: TextLayer) {
    val word = words.spoken(time)
    val t = (sin(time * 0.01 * PI).toFloat() + 1f) / 2f
    Text(word.word, Modifier.offset(y = (-24 * (1f - (word.progress(time) * 3f).coerceIn(0f, 1f))).dp),
        color = Color(((1f - 0.3f * t) * 255).toInt(), (146 * t + 69).toInt(), 0), fontSize = layer.textSize(),
        style = TextStyle(shadow = Shadow(Color(0xFFFF2200), Offset(0f, 4f), 14f)))
}

/** Subtitle bar: only the word being spoken, fading in cyan with a pulsing glow on a dark bar. */
@Composable
fun drawNeonPulseWord(words: List<WordSegment>, time: Long, layer: TextLayer) {
    val word = words.spoken(time)
    val pulse = sin(time * 0.008 * PI).toFloat() * 0.2f + 0.8f
    Text(word.word, Modifier.background(Color.Black.copy(alpha = 0.85f), RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 4.dp),
        color = Cyan.copy(alpha = (word.progress(time) * 4f).coerceIn(0f, 1f)), fontSize = layer.textSize(),
        style = TextStyle(shadow = Shadow(Cyan.copy(alpha = pulse), Offset.Zero, 18f)))
}

/** Aesthetic: only the word being spoken, in capitals, growing past its size and settling as it fades in. */
@Composable
fun drawUppercaseWord(words: List<WordSegment>, time: Long, layer: TextLayer) {
    val word = words.spoken(time)
    val p = word.progress(time)
    val scale = if (p < 0.3f) p / 0.3f * 0.75f + 0.4f else if (p < 0.6f) 1.15f - (p - 0.3f) / 0.3f * 0.15f else 1f
    Text(word.word.uppercase(Locale.ROOT), Modifier.graphicsLayer { scaleX = scale; scaleY = scale; alpha = (p * 5f).coerceIn(0f, 1f) },
        color = layer.textColor(), fontSize = layer.textSize())
}

/** Clean dialogue: only the word being spoken, widely spaced with a soft shadow, easing in. */
@Composable
fun drawElegantWord(words: List<WordSegment>, time: Long, layer: TextLayer) {
    val word = words.spoken(time)
    val p = (word.progress(time) * 2f).coerceIn(0f, 1f)
    Text(word.word, Modifier.graphicsLayer { scaleX = 0.92f + p * 0.08f; scaleY = scaleX; alpha = p }, color = layer.textColor(),
        fontSize = layer.textSize(), letterSpacing = 4.sp, style = TextStyle(shadow = Shadow(Color.Black.copy(alpha = 0.5f), Offset(2f, 4f), 10f)))
}

/** Bold pop: only the word being spoken, white on a purple pill that pops in and settles. */
@Composable
fun drawScalingWord(words: List<WordSegment>, time: Long, layer: TextLayer) {
    val word = words.spoken(time)
    val p = word.progress(time)
    val scale = if (p < 0.25f) p / 0.25f * 1.2f else if (p < 0.5f) 1.2f - (p - 0.25f) / 0.25f * 0.25f else 0.95f + (p - 0.5f) / 0.5f * 0.05f
    Text(word.word, Modifier.graphicsLayer { scaleX = scale; scaleY = scale }.background(Color(0xFF6C63FF), RoundedCornerShape(50))
        .padding(horizontal = 12.dp, vertical = 4.dp), color = Color.White, fontSize = layer.textSize(), fontWeight = FontWeight.Bold)
}

/** Trend: only the word being spoken, white with a black outline, bouncing up to its size. */
@Composable
fun drawOutlinedBangerWord(words: List<WordSegment>, time: Long, layer: TextLayer) {
    val word = words.spoken(time)
    val scale = 0.5f + (word.progress(time) * 3f).coerceIn(0f, 1f) * 0.5f
    Box(Modifier.graphicsLayer { scaleX = scale; scaleY = scale }) {
        Text(word.word, color = Color.Black, fontSize = layer.textSize(), fontWeight = FontWeight.Bold, style = TextStyle(drawStyle = Stroke(6f)))
        Text(word.word, color = Color.White, fontSize = layer.textSize(), fontWeight = FontWeight.Bold)
    }
}
