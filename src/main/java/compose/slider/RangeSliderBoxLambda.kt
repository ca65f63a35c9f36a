/*
 * Composes a slider inside a box whose constraints are known. It turns the maximum width into a
 * pixel track and keeps a remembered thumb position in pixels. Both go to ValueSync, a remembered
 * effect and two pointer handlers. Pixel bounds and the thumb half-width sit in Ref.FloatRef boxes
 * that are created on each composition and passed to TrackDrawer, LaunchedEffectLambda,
 * RangeSliderStateJob and RangeSliderSyncJob. Each kept object is rebuilt when those values
 * change, because the values are among its keys. Everything ends in one RangeSlider call.
 */
package compose.slider

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.A1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.V_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import pointer.PointerInput
import ranges.FloatRange
import ui.Modifier
import unit.Constraints
import unit.Density
import unit.LayoutDirection

class RangeSliderBoxLambda(
    val bounds: FloatRange,
    val rawValue: Float,
    val flags: Int,
    val rangeState: MutableState<Float>,
    val enabled: Boolean,
    val trackState: MutableState<Float>,
    val tickFractions: List<Float>,
    val colors: SliderStyle.SliderColors,
    val thumbWidth: Float,
    val reverseDirection: Boolean,
    val steps: Int,
    val minGap: Float,
) : Lambda<Unit>(3), Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        val bounds = this.bounds
        val maxBound = bounds.endInclusive
        val minBound = bounds.start

        // Compose keeps three bits per parameter in changed. When the scope's bits (0xE) are zero
        // its status is unknown, so the composer is asked and 4 (changed) or 2 (same) is recorded.
        val resolvedChanged = if ((changed and 0xE) == 0) {
            changed or if (composer.changed(scope)) 4 else 2
        } else {
            changed
        }

        // Skips only when the masked flags report the inputs unchanged and the composer allows
        // skipping; the previous output then stays and nothing below runs.
        if ((resolvedChanged and 0x5B) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val layoutDirection: Any = composer.consume(LocalLayoutDirection)
            val isRtl = layoutDirection == LayoutDirection.Rtl
            val containerWidth = Constraints.maxWidth(scope.constraints).toFloat()
            val minRef = Ref.FloatRef()
            val maxRef = Ref.FloatRef()
            val thumbHalfRef = Ref.FloatRef()
            val density = composer.consume(LocalDensity) as Density
            val minRangeWidth = density.toPx(minGap)
            // The inset is the larger of half the thumb and the minimum gap. A 20 px thumb with a
            // 4 px gap gives 10, and with a 16 px gap gives 16. thumbHalfRef keeps the true
            // half-width either way.
            var thumbHalf = density.toPx(thumbWidth) / 2
            thumbHalfRef.element = thumbHalf
            // The track is inset by at least half a thumb on each side
            if (!(minRangeWidth < thumbHalf)) {
                thumbHalf = minRangeWidth
            }
            minRef.element = thumbHalf
            maxRef.element = containerWidth - thumbHalf

            // Thumb position in px, remembered across recompositions
            composer.startReplaceableGroup(-492369756)
            var positionState = composer.rememberedValue()
            val value = rawValue
            val empty = Composer.Empty
            // Runs only while the slot is empty, so later value or width changes do not reset the
            // position here.
            if (positionState == empty) {
                val startPx = minRef.element
                val endPx = maxRef.element
                val span = maxBound - minBound
                // For example, bounds 0..100, value 25 and pixels 10..290 give a fraction of 0.25,
                // so 0.25*290 + 0.75*10 = 80 px. A zero-width range pins the thumb to the start.
                val fraction = (if (span == 0.0f) 0.0f else (value - minBound) / span).coerceIn(0.0f, 1.0f)
                positionState = A1_2.h(fraction * endPx + (1 - fraction) * startPx)
                composer.updateRememberedValue(positionState)
            }
            composer.endReplaceableGroup()

            val effectKeys = arrayOfNulls<Any>(6)
            val position = positionState as MutableState<Float>
            val valueToPx = TrackDrawer(bounds, minRef, maxRef)
            val sliderRange = FloatRange(minRef.element, maxRef.element)
            val flags = this.flags
            val flagsShr9 = flags shr 9
            // The last argument is a changed mask built by shifting bits of flags into ValueSync's
            // parameter slots, so it must follow the parameter order of both signatures.
            ValueSync(
                valueToPx,
                bounds,
                sliderRange,
                position,
                rawValue,
                composer,
                (flagsShr9 and 0x70) or 0xC00 or ((flags shl 12) and 0xE000),
            )
            effectKeys[0] = rangeState
            effectKeys[1] = value
            effectKeys[2] = position
            effectKeys[3] = minRef.element
            effectKeys[4] = maxRef.element
            effectKeys[5] = thumbHalfRef.element
            composer.startReplaceableGroup(-568225417)
            var effectInvalid = false
            // The non-short-circuit or makes composer.changed run for every key; stopping early
            // would leave later key slots unvisited and misalign the remembered values.
            for (index in 0 until 6) {
                effectInvalid = effectInvalid or composer.changed(effectKeys[index])
            }
            var effect = composer.rememberedValue()
            // The block is rebuilt whenever a key changed, so the kept block holds Ref boxes whose
            // values match the current ones.
            if (effectInvalid || effect == empty) {
                effect = LaunchedEffectLambda(rangeState, rawValue, position, minRef, maxRef, thumbHalfRef, null)
                composer.updateRememberedValue(effect)
            }
            composer.endReplaceableGroup()
            val effectBlock = effect as Function2<Any?, Any?, Any?>
            val flagsShr12 = flags shr 12
            V_2.d(composer, bounds, effectBlock)

            // The value is clamped twice: 150 in 0..100 becomes 100 and a fraction of 1.0, and
            // equal bounds give 0 instead of dividing by zero.
            val normalizedTrackValue = value.coerceIn(minBound, maxBound)
            val rangeStart = minBound
            val depth = maxBound - rangeStart
            val normFraction =
                (if (depth == 0.0f) 0.0f else (normalizedTrackValue - rangeStart) / depth).coerceIn(0.0f, 1.0f)

            // Any change in enabled, direction, states, bounds or pixel geometry yields a new
            // RangeSliderStateJob.
            val tapKeys = arrayOfNulls<Any>(9)
            tapKeys[0] = enabled
            tapKeys[1] = trackState
            tapKeys[2] = position
            tapKeys[3] = isRtl
            tapKeys[4] = maxRef.element
            tapKeys[5] = minRef.element
            tapKeys[6] = rangeState
            tapKeys[7] = bounds
            tapKeys[8] = thumbHalfRef.element
            composer.startReplaceableGroup(-568225417)
            var tapInvalid = false
            for (index in 0 until 9) {
                tapInvalid = tapInvalid or composer.changed(tapKeys[index])
            }
            var tapBlock = composer.rememberedValue()
            if (tapInvalid || tapBlock == empty) {
                tapBlock = RangeSliderStateJob(
                    bounds,
                    trackState,
                    position,
                    rangeState,
                    maxRef,
                    minRef,
                    thumbHalfRef,
                    null,
                    enabled,
                    isRtl,
                )
                composer.updateRememberedValue(tapBlock)
            }
            composer.endReplaceableGroup()
            // The handler object is both key and block, so a rebuilt handler is also a new key.
            val tapModifier = PointerInput.pointerInput(
                Modifier.Companion,
                tapBlock,
                tapBlock as Function2<Any?, Any?, Any?>,
            )

            // These are the tap keys in another order, kept in their own group.
            val dragKeys = arrayOfNulls<Any>(9)
            dragKeys[0] = enabled
            dragKeys[1] = position
            dragKeys[2] = isRtl
            dragKeys[3] = maxRef.element
            dragKeys[4] = minRef.element
            dragKeys[5] = rangeState
            dragKeys[6] = bounds
            dragKeys[7] = thumbHalfRef.element
            dragKeys[8] = trackState
            composer.startReplaceableGroup(-568225417)
            var dragInvalid = false
            for (index in 0 until 9) {
                dragInvalid = dragInvalid or composer.changed(dragKeys[index])
            }
            var dragBlock = composer.rememberedValue()
            if (dragInvalid || dragBlock == empty) {
                dragBlock = RangeSliderSyncJob(
                    bounds,
                    position,
                    rangeState,
                    trackState,
                    maxRef,
                    minRef,
                    thumbHalfRef,
                    null,
                    enabled,
                    isRtl,
                )
                composer.updateRememberedValue(dragBlock)
            }
            composer.endReplaceableGroup()
            // Chained onto tapModifier, so both handlers share one modifier.
            val unifiedJob = PointerInput.pointerInput(
                tapModifier,
                dragBlock,
                dragBlock as Function2<Any?, Any?, Any?>,
            )

            val steps = this.steps
            // The trailing ints are changed and default masks packed from flags and steps.
            RangeSlider(
                enabled,
                normFraction,
                minRef.element,
                maxRef.element,
                tickFractions,
                colors,
                thumbWidth,
                minRangeWidth,
                reverseDirection,
                unifiedJob,
                composer,
                0x8000 or (flagsShr9 and 0xE) or (flagsShr12 and 0x70000) or ((flags shr 3) and 0x380000) or
                    ((steps shl 18) and 0xE000000) or ((steps shl 24) and 0x70000000),
                steps and 0xE,
            )
        }
    }
}
