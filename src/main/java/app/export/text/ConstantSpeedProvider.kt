/*
 * Supplies one fixed playback speed for a whole media item, never reporting a speed change.
 */
package app.export.text

import androidx.media3.common.C
import androidx.media3.common.audio.SpeedProvider

class ConstantSpeedProvider(private val speed: Float) : SpeedProvider {
    override fun getSpeed(timeUs: Long) = speed
    override fun getNextSpeedChangeTimeUs(timeUs: Long): Long =
        C.TIME_UNSET
}
