/*
 * Maps a sticker layer's in, loop and out phases to whichever one is active at a given time, with
 * a progress from 0 to 1. It also resolves phase keys or names to animation models through a
 * lowercase, letters-and-digits lookup that first passes through a small alias table. Durations go
 * through normalizeDuration, which every timing helper here shares.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import editor.models.AnimationPhase
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.AnimationPhase as AnimationType
import editor.models.StickerLayer
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Aliases keyed by normalized form. A hit swaps the raw name for the label, which is then
 * normalized again, so model names and user keys meet on the same label key.
 */
private val animationLabels = mapOf(
    "popin" to "Pop Up",
    "spinin2" to "Spin In",
    "hungrywhirlpool" to "Hungry",
    "merging" to "Merging Shadows Out",
    "showtime" to "Showtime Flicker"
)

/**
 * Built once on first use. Each model is keyed by its normalized label, so a model named "popin"
 * gets the key "popup". If two models land on one key, associateBy keeps the later one.
 */
private val animationsByKey: Map<String, StickerAnimationModel> by lazy {
    stickerAnimations
        .associateBy { model ->
            val label = animationLabels[normalizeKey(model.name)] ?: model.name
            normalizeKey(label)
        }
}

fun StickerLayer.getStickerAnimationLayer(
    clipStart: Long,
    clipEnd: Long,
    currentTime: Long
): ActiveStickerAnimation? {
    val inAnim = animationIn
    val loopAnim = animationLoop
    val outAnim = animationOut
    val clipStartSec = clipStart.toDouble()
    val clipEndSec = clipEnd.toDouble()
    val clipDuration = clipEndSec - clipStartSec

    // An empty or reversed clip has no animation.
    if (clipDuration <= 0) return null

    val inDur = computeAnimationDuration(inAnim, clipDuration)
    val outDur = computeAnimationDuration(outAnim, clipDuration)

    // Example: a clip from 0 to 3000 with both durations 1000 gives IN from 0 to 1000 and OUT from
    // 2000. OUT's start is clamped to IN's end, so the two never overlap, even when their
    // durations exceed the clip.
    val inAnimEnd = min(clipEndSec, clipStartSec + inDur)
    val outAnimStart = max(inAnimEnd, clipEndSec - outDur)

    val timeSec = currentTime.toDouble()


    // IN wins over OUT and LOOP when their ranges meet, and an IN name that can't be resolved
    // shows nothing.
    if (inAnim?.isValid() == true && inAnimEnd > clipStartSec && timeSec >= clipStartSec && timeSec < inAnimEnd) {
        val name = inAnim.resolveAnimationName() ?: return null
        val progress = if (inAnimEnd > clipStartSec) {
            ((timeSec - clipStartSec) / (inAnimEnd - clipStartSec)).coerceIn(0.0, 1.0).toFloat()
        } else 1f
        return ActiveStickerAnimation(name, AnimationType.IN, progress)
    }

    // OUT includes the clip's last instant and falls back to "Fade Out" when its name can't be
    // resolved.
    if (outAnim?.isValid() == true && clipEndSec > outAnimStart && timeSec >= outAnimStart && timeSec <= clipEndSec) {
        val name = outAnim.resolveAnimationName() ?: "Fade Out"
        val progress = if (clipEndSec > outAnimStart) {
            ((timeSec - outAnimStart) / (clipEndSec - outAnimStart)).coerceIn(0.0, 1.0).toFloat()
        } else 1f
        return ActiveStickerAnimation(name, AnimationType.OUT, progress)
    }

    if (loopAnim?.isValid() == true) {
        val totalDurMs = loopAnim.totalDuration.normalizeDuration()
        val loopStart = inAnimEnd
        // LOOP fills the gap between IN and OUT, cut short by its total duration when one is set.
        val loopEnd = if (totalDurMs != null) {
            min(loopStart + totalDurMs, outAnimStart)
        } else {
            outAnimStart
        }
        if (timeSec >= loopStart && timeSec < loopEnd) {
            val name = loopAnim.resolveAnimationName() ?: return null
            val durationMs = loopAnim.duration.normalizeDuration() ?: 1500.0
            // Progress restarts each cycle: loopStart 1000, duration 1500 and time 2800 give 1800
            // % 1500 / 1500 = 0.2.
            val progress = (((timeSec - loopStart) % durationMs) / durationMs).toFloat()
            return ActiveStickerAnimation(name, AnimationType.LOOP, progress)
        }
    }

    return null
}

fun computeAnimationDuration(anim: AnimationPhase?, totalClipDuration: Double): Double {
    if (anim == null) return 0.0
    val duration = anim.duration
    // A usable duration wins. One that is set but zero, negative or not finite gives 0 rather than
    // the default.
    duration.normalizeDuration()?.let { return it }
    if (duration != null) return 0.0
    return if (anim.isValid()) {
        // The default is a third of the clip rounded to the nearest 100, with 100 as the floor. A
        // clip of 4500 gives 1500; a clip of 120 gives 40, which rounds to 0 and is raised to 100.
        max(100.0, ((totalClipDuration / 3) / 100.0).roundToInt() * 100.0)
    } else {
        0.0
    }
}

fun Float?.normalizeDuration(): Double? {
    val value = this?.toDouble() ?: return null
    if (!value.isFinite() || value <= 0.0) return null
    // Values up to 50 are multiplied by 1000, so 0.5 becomes 500, while larger ones are kept, so
    // 300 stays 300. Null, non-finite and non-positive values give null.
    return if (value > 50.0) value else value * 1000.0
}

fun AnimationPhase.resolveAnimationName(): String? {
    if (!isValid()) return null
    // The key is tried before the display name. The result is the model's own name, not the input.
    val model = findAnimation(key) ?: findAnimation(name) ?: return null
    return model.name
}

private fun normalizeKey(value: String): String {
    return value.lowercase().filter { it.isLetterOrDigit() }
}

fun findAnimation(rawKey: String?): StickerAnimationModel? {
    if (rawKey.isNullOrBlank()) return null
    // Input like "Pop-In" normalizes to "popin", which the alias table turns into the key "popup".
    val key = animationLabels[normalizeKey(rawKey)]
        ?.let(::normalizeKey)
        ?: normalizeKey(rawKey)
    return animationsByKey[key]
}

fun toCamelCase(name: String): String {
    // Splits on single spaces and drops blank parts, so "Spin  In" gives "spinIn". Empty input
    // gives an empty string.
    return name.split(' ')
        .filter { it.isNotBlank() }
        .mapIndexed { index, part ->
            if (index == 0) {
                part.lowercase()
            } else {
                part.lowercase().replaceFirstChar { it.uppercase() }
            }
        }
        .joinToString("")
}

/** A phase's duration in ms (values up to 50 are seconds), 1000 when it has none. */
fun Float?.toDurationMs(): Int = normalizeDuration()?.toInt() ?: 1000

/**
 * How far a phase of [durationMs] has run at [currentTimeMs], from 0 to 1, for a sticker shown
 * from [animationStartTimeMs] to [animationEndTimeMs] (seconds, null as 0): IN and the
 * frame-driven entrances run from the start and then hold at 1, OUT ends with the sticker, a LOOP
 * restarts every durationMs. [animationTimeMs] is the clock the loop counts on.
 */
fun computeProgress(
    currentTimeMs: Long,
    animationStartTimeMs: Float?,
    animationEndTimeMs: Float?,
    durationMs: Int,
    animationTimeMs: Long,
    phase: AnimationType
): Float {
    // A zero or negative duration is raised to 1 so the division below can't fail.
    val dur = durationMs.coerceAtLeast(1).toLong()
    val startMs = ((animationStartTimeMs ?: 0f) * 1000).toLong()
    val endMs = ((animationEndTimeMs ?: 0f) * 1000).toLong()
    val elapsed = when (phase) {
        // OUT counts from durationMs before the end: end 5 s, duration 1000 and current 4500 give
        // 500, so 0.5.
        AnimationType.OUT -> (currentTimeMs - (endMs - dur)).coerceIn(0L, dur)
        // LOOP reads the animation clock, not currentTimeMs: clock 3700, start 1 s and duration
        // 1000 give 2700 % 1000 = 700, so 0.7. Times before the start count as 0.
        AnimationType.LOOP -> (animationTimeMs - startMs).coerceAtLeast(0L) % dur
        else -> (currentTimeMs - startMs).coerceIn(0L, dur)
    }
    return elapsed.toFloat() / dur
}
