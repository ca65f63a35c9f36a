package app.language.selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity

/**
 * Shared callback in which selectedIndex fixes the expected type of spatialQuality: 0 a State
 * holding a Number, 1 MutableState<Boolean>, anything else InAppYearlyTrialActivity (2 was a
 * request's completion, a class the tree lacks). A mismatch throws ClassCastException.
 */
class ActionLambda(
    val spatialQuality: Any?,
    val selectedIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(progress: Any?) {
        when (selectedIndex) {
            0 -> {
                val state = spatialQuality as State<*>
                (progress as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
            }
            1 -> {
                val state = spatialQuality as MutableState<Boolean>
                state.value = progress as Boolean
            }
            else -> {
                val activity = spatialQuality as InAppYearlyTrialActivity
                // For the dashboard gift and settings sources the activity simply finishes. Every
                // other source goes through handleDismiss.
                if (activity.source == "dashboard_gift" || activity.source == "settings" || activity.source == "settings_premium") {
                    activity.finish()
                } else {
                    if (!Remotes.dismissFlag) {
                        activity.handleDismiss()
                    } else {
                        activity.handleDismiss()
                    }
                }
            }
        }
    }

}
