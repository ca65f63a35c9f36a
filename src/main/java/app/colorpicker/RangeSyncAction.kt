/*
 * Writes the chosen entry into the phase state for the current mode: startState for IN, rangeState
 * for OUT, inState for LOOP. A phase whose resolved name already equals the entry is kept.
 * Otherwise a new phase is built from the entry. With no entry, the phase keeps only its duration
 * (IN and OUT) or is cleared (LOOP). PixelMath.applyPhases then runs for every mode.
 */
package app.colorpicker

import androidx.compose.runtime.MutableState
import app.animation.AnimationCategory
import app.animation.TextAnimationModel
import app.animation.resolveName
import app.animation.toCamelCaseName
import editor.models.AnimationPhase

/** Applies the selected item to the phase state of the current animation mode. */
class RangeSyncAction(
    private val item: TextAnimationModel?,
    private val startPx: Float,
    private val endPx: Float,
    private val modeState: MutableState<AnimationCategory>,
    private val startState: MutableState<AnimationPhase?>,
    private val totalWidth: Float,
    private val rangeState: MutableState<AnimationPhase?>,
    private val inState: MutableState<AnimationPhase?>,
    private val flagState: MutableState<Boolean>,
    private val sizeState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        val itemName = item?.name
        when (modeState.value) {
            AnimationCategory.IN -> {
                // takeIf keeps the existing phase only when a non-null entry name matches, so
                // selecting the same entry again keeps its duration.
                val current = startState.value?.takeIf { resolveName(it) == itemName && itemName != null }
                startState.value = current ?: if (itemName == null) {
                    startState.value?.let { AnimationPhase(duration = it.duration) }
                } else {
                    val name = toCamelCaseName(itemName)
                    // A positive startPx is used as it is. Otherwise the default is a third of
                    // totalWidth snapped by PixelMath, at least 0.1 and at most the width left
                    // after endPx. For example, totalWidth 9 and endPx 8 cap it at 1.
                    val d = if (startPx > 0f) startPx else {
                        kotlin.math.max(0.1f, PixelMath.snapToStep(totalWidth / 3f)).coerceAtMost((totalWidth - endPx).coerceAtLeast(0f))
                    }
                    AnimationPhase(name, itemName, d)
                }
            }
            AnimationCategory.OUT -> {
                val current = rangeState.value?.takeIf { resolveName(it) == itemName && itemName != null }
                rangeState.value = current ?: if (itemName == null) {
                    rangeState.value?.let { AnimationPhase(duration = it.duration) }
                } else {
                    val name = toCamelCaseName(itemName)
                    // Works like the IN branch, with endPx as the preferred value and startPx
                    // limiting the default.
                    val d = if (endPx > 0f) endPx else {
                        kotlin.math.max(0.1f, PixelMath.snapToStep(totalWidth / 3f)).coerceAtMost((totalWidth - startPx).coerceAtLeast(0f))
                    }
                    AnimationPhase(name, itemName, d)
                }
            }
            AnimationCategory.LOOP -> {
                val current = inState.value?.takeIf { resolveName(it) == itemName && itemName != null }
                // A new loop phase keeps the previous duration if it is positive, otherwise uses
                // 1.5, and carries over the previous totalDuration.
                inState.value = current ?: if (itemName == null) null else {
                    AnimationPhase(
                        toCamelCaseName(itemName),
                        itemName,
                        inState.value?.duration?.takeIf { it > 0f } ?: 1.5f,
                        totalDuration = inState.value?.totalDuration
                    )
                }
            }
            // The remaining mode leaves all phase states untouched.
            else -> Unit
        }
        PixelMath.applyPhases(flagState, sizeState, startState, inState, rangeState)
    }
}
