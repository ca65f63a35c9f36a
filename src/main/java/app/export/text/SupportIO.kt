package app.export.text

import android.app.ActivityManager
import android.content.Context

/**
 * Whether the device's OpenGL ES is 3.0 or newer, which the preview's GL effects need; null when
 * the activity service gives no answer.
 */
class SupportIO(private val context: Context) {
    fun run(): Boolean? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        return manager.deviceConfigurationInfo.reqGlEsVersion >= 0x30000
    }
}
