package app.dispatch

import app.util.AppLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Ends the in-app review flow (ReviewPromptListener). The store tells no outcome, only that the
 * flow is over, so this records that it ran.
 */
class ReviewFlowCompleteListener : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        AppLog.log2("InAppReview", "review flow finished, successful=" + task.isSuccessful)
    }
}
