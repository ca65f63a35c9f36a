/*
 * Reads the recent-tools list and its version number from private shared preferences and returns
 * them as a pair.
 */
package app.inapp.models

import android.content.Context

private const val PREF_NAME: String = "recent_tools"
private const val KEY_RECENT_LIST: String = "recent_list"
private const val KEY_RECENT_VERSION: String = "recent_version"

object RecentToolsStore {
    fun load(context: Context): Pair<List<String>, Int> {
        val prefs = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val recentString = prefs.getString(KEY_RECENT_LIST, "") ?: ""
        val recentVersion = prefs.getInt(KEY_RECENT_VERSION, 0)
        // A missing or empty string gives an empty list, and a missing version gives 0; otherwise
        // "a,b" splits into ["a", "b"] without trimming.
        val recentList = if (recentString.isNotEmpty()) recentString.split(",") else emptyList()
        return Pair(recentList, recentVersion)
    }
}
