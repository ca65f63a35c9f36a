package app.common

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

/** The closing slide of a finished screen on API 34 and up, where overridePendingTransition is deprecated. */
object TransitionCompat {

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun applyFinishTransition(activity: Activity) {
        // The same enter / exit animation resource ids as the older path.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772021, 2130772023)
    }
}
