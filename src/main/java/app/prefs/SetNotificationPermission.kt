/*
 * Editor action writing notification_permission, the flag isNotificationPermissionGranted returns
 * when the runtime permission is missing.
 */
package app.prefs

import android.content.SharedPreferences

class SetNotificationPermission(val value: Boolean) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("notification_permission", value)
    }
}
