/*
 * Editor action that stores the given Boolean under is_ali_need_dev in the editor it receives.
 */
package app.prefs

import android.content.SharedPreferences

class SetAliNeedDev(val value: Boolean) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("is_ali_need_dev", value)
    }
}
