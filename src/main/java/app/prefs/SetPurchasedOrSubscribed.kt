/*
 * Editor action that stores the given Boolean under is_purchased_or_subscribed in the editor it
 * receives.
 */
package app.prefs

import android.content.SharedPreferences

class SetPurchasedOrSubscribed(val value: Boolean) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("is_purchased_or_subscribed", value)
    }
}
