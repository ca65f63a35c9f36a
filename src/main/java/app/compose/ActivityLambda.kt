package app.compose

import android.app.Activity

/**
 * An activity's callback, told apart by [kind]. Kind 3 is clip editing's result: the edit is
 * already in the shared project view model, so the screen closes.
 */
class ActivityLambda(private val activity: Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (kind == 3) activity.finish()
        // The weekly trial paywall's close control.
        if (kind == 4) (activity as com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.weekly.InAppWeekly3DTrialActivity).handleDismiss()
    }
}
