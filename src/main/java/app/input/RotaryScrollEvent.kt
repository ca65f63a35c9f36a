/*
 * Carries one rotary scroll reading as a value: pixels on both axes plus the source device and the
 * time, with equality, hash and text covering all four.
 */
package app.input

import app.ads.nativead.NativeAdLoadListener2
import hashing.FloatHashCombiner
import hashing.HashFinisher

class RotaryScrollEvent(
    /*
     * The scroll pixels in the vertical direction.
     */
    @JvmField val verticalScrollPixels: Float,
    /*
     * The scroll pixels in the horizontal direction.
     */
    @JvmField val horizontalScrollPixels: Float,
    /*
     * The device identifier that generated this event.
     */
    @JvmField val deviceId: Int,
    /*
     * The time the scroll event occurred in milliseconds.
     */
    @JvmField val uptimeMillis: Long,
) {
    /**
     * Equal only when the other object is a RotaryScrollEvent with all four fields matching;
     * anything else, including null, gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RotaryScrollEvent) {
            if (other.verticalScrollPixels == verticalScrollPixels &&
                other.horizontalScrollPixels == horizontalScrollPixels &&
                other.uptimeMillis == uptimeMillis &&
                other.deviceId == deviceId
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Folds vertical pixels, horizontal pixels and uptime through the hashing helpers with 31,
     * then adds deviceId, whose Int hash is its value.
     */
    override fun hashCode(): Int {
        val start = verticalScrollPixels.hashCode() * 31
        val combined = HashFinisher.finish(FloatHashCombiner.combine(horizontalScrollPixels, start, 31), 31, uptimeMillis)
        return deviceId.hashCode() + combined
    }

    /**
     * Lists uptimeMillis before deviceId, unlike the constructor; the helper receives deviceId and
     * the closing parenthesis.
     */
    override fun toString(): String =
        NativeAdLoadListener2.appendAndToString(
            StringBuilder("RotaryScrollEvent(verticalScrollPixels=").append(verticalScrollPixels)
                .append(",horizontalScrollPixels=").append(horizontalScrollPixels).append(",uptimeMillis=").append(uptimeMillis).append(",deviceId="),
            deviceId, ')'
        )
}
