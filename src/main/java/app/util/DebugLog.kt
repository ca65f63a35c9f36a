/*
 * Collects many logging entry points that mostly route through write or logPlain, plus a language
 * property resolved from a cache, then stored preferences, then remote tags.
 */
package app.util

import app.prefs.PreferenceUtils
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

object DebugLog {
    @JvmStatic
    fun write(tag: String, message: String) {
    }

    @JvmStatic
    fun writeDebug(tag: String, message: String) {
    }

    /**
     * This one-argument overload goes to logPlain, not to the two-argument writeDebug.
     */
    @JvmStatic
    fun writeDebug(message: String) = logPlain(message)

    @JvmStatic
    fun logPlain(message: String) {
    }

    @JvmStatic
    fun logKmp(message: String) {
        write("KMP_LOG", message)
    }

    // The other names the callers log under; like write, they print nothing.
    @JvmStatic
    fun log(tag: String, message: String) = write(tag, message)

    @JvmStatic
    fun log(message: String) = logPlain(message)

    @JvmStatic
    fun d(tag: String, message: String) = write(tag, message)

    @JvmStatic
    fun d(message: String) = logPlain(message)

    @JvmStatic
    fun w(tag: String, message: String) = write(tag, message)

    @JvmStatic
    fun i(tag: String, message: String) = write(tag, message)

    @JvmStatic
    fun logTagged(tag: String, message: String) = write(tag, message)

    @JvmStatic
    fun getLanguage(): String = language

    /**
     * Checks CachedBaseUrl.baseUrl first, then the "personalization_local" preference. Only a
     * stored value is cached, so when the fallback is used every call reads preferences again and
     * calls Remotes.getInterestTags().
     */
    @get:JvmName("language")
    val language: String
        get() {
            val cached = CachedBaseUrl.baseUrl
            if (cached != null) return cached
            val context = AppClass.StartupHelper.getAppContext()
            val stored = PreferenceUtils.getString2(context, "personalization_local", null)
            // A blank stored value counts as missing.
            val value = if (stored.isNullOrBlank()) null else stored
            if (value != null) {
                CachedBaseUrl.baseUrl = value
                return value
            }
            return Remotes.getInterestTags()
        }
}
