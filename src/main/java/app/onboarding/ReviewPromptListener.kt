/*
 * Handles the result of fetching review info. On success it starts the Play in-app review flow on
 * the held activity and attaches completion and failure listeners; on failure it shows an error
 * message. A null activity makes both branches do nothing.
 */
package app.onboarding

import com.melbemex.shortvideos.maker.templates.editor.R
import android.app.Activity
import androidx.activity.ComponentActivity
import app.dispatch.ReviewFlowCompleteListener
import app.review.ReviewFailureListener
import app.util.UiUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewPromptListener(activity: ComponentActivity?, private val reviewManager: ReviewManager) :
    OnCompleteListener<ReviewInfo> {

    private val activity: Activity? = activity

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            if (activity != null) {
                val reviewInfo = task.result
                // A successful task with a null result shows the unavailable message instead of
                // launching the flow.
                if (reviewInfo != null) {
                    val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener(ReviewFlowCompleteListener()).addOnFailureListener(ReviewFailureListener(activity))
                } else UiUtils.showMessage(activity, UiUtils.getString(R.string.review_unavailable), true)
            }
        } else {
            if (activity != null) {
                UiUtils.showMessage(activity, UiUtils.getString(R.string.review_failed), true)
            }
        }
    }

}
