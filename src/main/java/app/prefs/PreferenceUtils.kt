package app.prefs

import android.content.Context
import app.util.DebugLog

internal fun Context.putValue(valPut: Any?, key: String) {
    val sharedPreferences = getSharedPreferences(
        "ReelsMelbemex_preferences",
        Context.MODE_PRIVATE
    )
    // Values that are not String, Boolean or Int are silently not written.
    editAsync(sharedPreferences) { edit ->
        when (valPut) {
            is String -> {
                edit.putString(key, valPut)
            }

            is Boolean -> {
                edit.putBoolean(key, valPut)
            }

            is Int -> {
                edit.putInt(key, valPut)
            }
        }
    }
}

fun Context.getString(key: String, defaultValue: String?): String? {
    return getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
        .getString(key, defaultValue)
}

fun Context.getBoolean(key: String, defaultValue: Boolean): Boolean {

    // The default is passed as text, so a missing key parses back to defaultValue; toBoolean() is
    // true only for "true", ignoring case.
    val valueReturned = getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
        .getString(key, "$defaultValue").toBoolean()
    DebugLog.write("valueReturned_LOG", "key=$key=$valueReturned")
    return valueReturned
}
