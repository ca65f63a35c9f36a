package app.startup

object AppConstants {
    /** Preference key, stored as a Boolean, set once the user picked a language on the splash. */
    const val IS_LANG_SELECTED = "is_lang_selected"
}
