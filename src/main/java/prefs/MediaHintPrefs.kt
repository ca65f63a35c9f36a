package prefs

import android.content.Context
import app.prefs.PreferenceUtils

/** The preference that the AI template screen's media hint reads; its hint handlers clear it. */
const val SHOW_MEDIA_HINT = "show_media_hint"

/** Whether an empty slot's tap shows the media hint before the picker: until the user has used the hint once. */
fun shouldShowMediaHint(context: Context): Boolean = PreferenceUtils.getBoolean(context, SHOW_MEDIA_HINT, true)
