package app.curve

import androidx.media3.common.C
import androidx.media3.common.audio.SpeedProvider
import app.models2.CurvedSpeed

/**
 * Plays an item of [durationUs] at the speed its [curve] gives at each point, the beats' time
 * positions being fractions of the item (0 its start, 1 its end). The curve is followed in steps
 * of [STEP_US]; past the item's end the last speed holds.
 */
class CurvedSpeedProvider(private val curve: CurvedSpeed, private val durationUs: Long) : SpeedProvider {
    override fun getSpeed(timeUs: Long): Float =
        if (durationUs > 0) curve.valueAt(timeUs.toFloat() / durationUs) else 1f

    override fun getNextSpeedChangeTimeUs(timeUs: Long): Long =
        if (durationUs > 0 && timeUs + STEP_US < durationUs) (timeUs / STEP_US + 1) * STEP_US else C.TIME_UNSET

    private companion object {
        const val STEP_US = 33_333L
    }
}
