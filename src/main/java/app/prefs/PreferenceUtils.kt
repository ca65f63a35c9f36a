package app.prefs

import android.content.Context
import app.util.DebugLog

internal fun Context.putValue(valPut: Any?, key: String) {
    val sharedPreferences = getSharedPreferences(
        "ReelsMelbemex_preferences",
        Context.MODE_PRIVATE
    )
    // Values that are not String, Boolean or Int are silently not written.
    sharedPreferences.editAsync {
        val edit = this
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

    // The stored value is read as text (putValue stores a Boolean, other writers a String), so a
    // missing key parses back to defaultValue; toBoolean() is true only for "true", ignoring case.
    val valueReturned = (getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
        .all[key]?.toString() ?: "$defaultValue").toBoolean()
    DebugLog.write("valueReturned_LOG", "key=$key=$valueReturned")
    return valueReturned
}

/** The same reads and writes for callers that pass the context first. */
object PreferenceUtils {
    @JvmStatic
    fun putValue(context: Context, value: Any?, key: String) = context.putValue(value, key)

    @JvmStatic
    fun saveValue(context: Context, value: Any?, key: String) = context.putValue(value, key)

    @JvmStatic
    fun put(context: Context, value: Any?, key: String) = context.putValue(value, key)

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String?): String? = context.getString(key, defaultValue)

    @JvmStatic
    fun getString2(context: Context, key: String, defaultValue: String?): String? = context.getString(key, defaultValue)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean = context.getBoolean(key, defaultValue)
}
