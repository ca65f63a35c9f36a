/*
 * Turns sensor events into shake callbacks: it divides each event's three axis values by Earth
 * gravity, combines them into one magnitude, and calls the attached listener when that magnitude
 * exceeds 2.3. ErrorTracker can make the handler return early, and it receives any Throwable the
 * handler raises.
 */
package analytics2

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import belvera.ErrorTracker

internal class ShakeDetector : SensorEventListener {
    /**
     * While this is null, events are read but nothing is computed or called.
     */
    var listener: ShakeListener? = null

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (ErrorTracker.isCrashing(this)) {
            return
        }
        try {
            listener?.also {
                // Fetching x,y,z values
                val x = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val y = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val z = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
                // Calculating G-Force
                val gForce = Math.sqrt(x * x + y * y + z * z)
                // Example: values (0, 0, 24.5) give gForce of about 2.5, so onShake fires; a
                // device at rest gives about 1 and does not.
                if (gForce > 2.3) {
                    it.onShake()
                }
            }
        } catch (e: Throwable) {
            ErrorTracker.handleThrowable(this, e)
        }
    }
}
