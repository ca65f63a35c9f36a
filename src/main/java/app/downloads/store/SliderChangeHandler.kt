/*
 * Dispatches on kind to either a one-time database sanitize or a slider value update; both
 * branches cast target and value to fixed types, so a mismatched argument throws.
 */
package app.downloads.store

import androidx.compose.ui.layout.L0_2
import app.material.SliderState
import core.DatabaseSettings

/**
 * Shared function object: kind 0 runs the first-entry sanitizing of a
 * [DownloadDatabaseManager]; any other kind applies a new value to a [SliderState],
 * snapping it to the nearest step, and returns whether the value changed.
 */
class SliderChangeHandler(
  val target: Any,
  val kind: Int,
) : Function1<Any?, Any> {

  override fun invoke(value: Any?): Any {
    when (kind) {
      0 -> {
        val manager = target as DownloadDatabaseManager
        val settings = value as DatabaseSettings
        // The flag makes the sanitize run once per settings object, and later calls return Unit
        // without touching the manager.
        if (!settings.didSanitizeOnFirstEntry) {
          manager.sanitize(manager.get(), true)
          settings.didSanitizeOnFirstEntry = true
        }
        return Unit
      }
      else -> {
        val state = target as SliderState
        val floatValue = value as Float
        val range = state.valueRange
        // Out-of-range input is clamped first, so 12 on a 0..10 slider becomes 10.
        var newValue = floatValue.coerceIn(range.start, range.endInclusive)
        val steps = state.steps
        var changed = false
        // Steps of 0 or less skip snapping. Otherwise the loop tries steps + 2 candidates at
        // fractions tick / (steps + 1) and keeps the closest, with ties going to the later one
        // because of <=. For example, steps 4 gives fractions 0, 0.2, 0.4, 0.6, 0.8 and 1.
        if (steps > 0) {
          val segments = steps + 1
          if (segments >= 0) {
            var minDistance = Float.MAX_VALUE
            var closest = newValue
            var tick = 0
            while (true) {
              val tickValue = L0_2.c(range.start, range.endInclusive, tick.toFloat() / segments)
              val distance = tickValue - newValue
              if (Math.abs(distance) <= minDistance) {
                minDistance = Math.abs(distance)
                closest = tickValue
              }
              if (tick == segments) {
                newValue = closest
                break
              }
              tick++
            }
          }
        }
        // Only a changed value is passed on, to onValueChange when it is set and otherwise written
        // to valueState, and the result is then true.
        if (newValue != state.valueState) {
          if (newValue != state.valueState) {
            val onValueChange = state.onValueChange
            if (onValueChange != null) {
              onValueChange(newValue)
            } else {
              state.valueState = newValue
            }
          }
          changed = true
        }
        return changed
      }
    }
  }
}
