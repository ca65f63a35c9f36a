package app.colorpicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.animation.AnimationCategory
import app.animation.presets
import app.compose.lambdas.debouncedClickable
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.ui.theme.AppTheme
import editor.models.AnimationPhase
import kotlin.math.roundToInt

/** [value] rounded to one decimal place, as the animation durations are shown and kept. */
fun roundToTenth(value: Float): Float = (value * 10f).roundToInt() / 10f

/** A duration in seconds, one decimal place. */
@Composable
fun DurationLabel(value: Float) {
    Text(text = "${roundToTenth(value)}s", color = AppTheme.getThemeStyle().secondaryText, fontSize = scaledSp(10))
}

/**
 * The text layer's animation sheet: tabs for its in, loop and out phases ([phaseOne], [phaseTwo],
 * [phaseThree]) and the text animations of the chosen phase, the phase's current one marked. A tap
 * hands the phase ("in", "loop" or "out"), the animation's name (null for None) and its duration in
 * seconds, at most [clipDuration], to [onPhaseChange]; Done calls [onDismiss].
 */
@Composable
fun MultipleAnimationSheet(
    phaseOne: AnimationPhase?,
    phaseTwo: AnimationPhase?,
    phaseThree: AnimationPhase?,
    clipDuration: Float,
    onPhaseChange: (String, String?, Float) -> Unit,
    onDismiss: () -> Unit,
) {
    val theme = AppTheme.getThemeStyle()
    val phases = listOf(Triple("in", AnimationCategory.IN, phaseOne), Triple("loop", AnimationCategory.LOOP, phaseTwo), Triple("out", AnimationCategory.OUT, phaseThree))
    val tab = remember { mutableStateOf(0) }
    val (phaseName, category, phase) = phases[tab.value]
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = scaledDpInt(6))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            phases.forEachIndexed { index, (_, tabCategory, current) ->
                AnimationCategoryRow(tabCategory, index == tab.value) { tab.value = index }
                current?.duration?.let { DurationLabel(it) }
            }
            Text(
                text = "Done",
                color = theme.textColor,
                fontSize = scaledSp(12),
                modifier = Modifier.padding(horizontal = scaledDpInt(10)).debouncedClickable(onClick = onDismiss)
            )
        }
        val names = listOf<String?>(null) + presets.filter { it.category == category }.map { it.name }
        LazyRow(modifier = Modifier.fillMaxWidth().padding(top = scaledDpInt(8))) {
            items(names) { name ->
                val selected = name == (phase?.name?.takeIf { phase.isValid() })
                val duration = presets.firstOrNull { it.name == name }?.defaultDuration?.div(1000f) ?: 0f
                AnimationChip(name, selected) { onPhaseChange(phaseName, name, roundToTenth(duration.coerceAtMost(clipDuration.coerceAtLeast(0.1f)))) }
            }
        }
    }
}

/** A phase's tab in the animation sheet ("In", "Loop" or "Out"), bold when [selected]; a tap hands [category] to [onSelect]. */
@Composable
fun AnimationCategoryRow(category: AnimationCategory, selected: Boolean, onSelect: (AnimationCategory) -> Unit) {
    val theme = AppTheme.getThemeStyle()
    Text(
        text = category.name.lowercase().replaceFirstChar { it.uppercase() },
        color = if (selected) theme.accent else theme.secondaryText,
        fontSize = scaledSp(12),
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier.padding(horizontal = scaledDpInt(10)).debouncedClickable { onSelect(category) }
    )
}

/**
 * The text layer's motion sheet, shown when the remote switch turns the phase animations off: the
 * text animations in a row, the layer's [animationName] marked with its length. A tap hands the
 * animation's name (null for None), its length in milliseconds and true to [onMotionSelected].
 */
@Composable
fun MotionSheet(animationName: String?, durationMillis: Int?, onMotionSelected: (String?, Int?, Boolean) -> Unit) {
    val names = listOf<String?>(null) + presets.map { it.name }
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = scaledDpInt(8)), verticalAlignment = Alignment.CenterVertically) {
        durationMillis?.let { DurationLabel(it / 1000f) }
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            items(names) { name ->
                AnimationChip(name, name == animationName) { onMotionSelected(name, presets.firstOrNull { it.name == name }?.defaultDuration?.toInt(), true) }
            }
        }
    }
}

/** An animation's chip in the motion sheets ("None" for null), marked when [selected]. */
@Composable
private fun AnimationChip(name: String?, selected: Boolean, onClick: () -> Unit) =
    FontItem(name ?: "None", selected, onClick)
