/*
 * Editor action writing notification_scheduled, which setNotificationScheduled queues and
 * isNotificationScheduled reads back.
 */
package app.prefs

import android.content.SharedPreferences

class SetNotificationScheduled(val value: Boolean) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("notification_scheduled", value)
    }
}
