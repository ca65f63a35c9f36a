/*
 * When called, gets the activity from the video node's context and starts a Play review request.
 */
package app.onboarding

import app.util.requireActivity
import com.google.android.play.core.review.ReviewManager

class RequestReviewAction(
    private val activityHolder: OnboardingVideoNode,
    private val reviewManager: ReviewManager
) : () -> Unit {

    override fun invoke() {
        val activity = this.activityHolder.context.requireActivity()
        // requestReviewFlow completes later, so the listener receives the activity and manager it
        // needs to act on the result.
        val task = this.reviewManager.requestReviewFlow()
        task.addOnCompleteListener(ReviewPromptListener(activity, this.reviewManager))
    }
}
