package system

import android.app.Activity
import app.ui.theme.setupSystemBars

/** Shows the system bars again when a full-screen player closes, as the theme sets them up. */
fun restoreSystemBars(activity: Activity) = setupSystemBars(activity.window)
