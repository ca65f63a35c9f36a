package preferences

import android.content.Context
import android.content.SharedPreferences

/** Flags about feature announcements, kept in the app's preferences. */
class FeaturePreferences private constructor(private val prefs: SharedPreferences) {

    /** True once the user has opened the new-feature banner of the settings page. */
    fun isBannerHidden(): Boolean = prefs.getBoolean("beta_banner_hidden", false)

    fun setBannerHidden(hidden: Boolean) {
        prefs.edit().putBoolean("beta_banner_hidden", hidden).apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): FeaturePreferences =
            FeaturePreferences(context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE))
    }
}
