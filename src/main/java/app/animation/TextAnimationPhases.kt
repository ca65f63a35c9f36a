package app.animation

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.computeAnimationDuration
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.normalizeDuration
import editor.models.AnimationPhase
import kotlin.math.max
import kotlin.math.min

/**
 * The phase of a text shown from [startTime] to [endTime] that runs at [currentTime] (all in one
 * unit, milliseconds): its intro from the start, its outro up to the end, its loop between them,
 * checked in that order; each with its preset's name and how far it has run (0 to 1). Null when
 * the text has no length or no phase runs then. Durations read as the stickers' phases do.
 */
fun activeTextAnimation(
    intro: AnimationPhase?,
    loop: AnimationPhase?,
    outro: AnimationPhase?,
    startTime: Long,
    endTime: Long,
    currentTime: Long
): ActiveTextAnimation? {
    val start = startTime.toDouble()
    val end = endTime.toDouble()
    if (end <= start) return null
    val time = currentTime.toDouble()
    val introEnd = min(end, start + computeAnimationDuration(intro, end - start))
    val outroStart = max(introEnd, end - computeAnimationDuration(outro, end - start))

    if (intro?.isValid() == true && introEnd > start && time >= start && time < introEnd) {
        return phaseName(intro)?.let { ActiveTextAnimation(it, ((time - start) / (introEnd - start)).toFloat()) }
    }
    if (outro?.isValid() == true && end > outroStart && time >= outroStart && time <= end) {
        return phaseName(outro)?.let { ActiveTextAnimation(it, ((time - outroStart) / (end - outroStart)).toFloat()) }
    }
    if (loop?.isValid() == true && time >= introEnd && time < outroStart) {
        val period = loop.duration.normalizeDuration() ?: 1_500.0
        return phaseName(loop)?.let { ActiveTextAnimation(it, (((time - introEnd) % period) / period).toFloat()) }
    }
    return null
}

/** The text preset a phase names, by its key or else its name, ignoring case. */
private fun phaseName(phase: AnimationPhase): String? =
    listOfNotNull(phase.key, phase.name).firstNotNullOfOrNull { wanted -> presets.firstOrNull { it.name.equals(wanted, true) }?.name }
