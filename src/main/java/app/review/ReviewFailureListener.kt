package app.review

import com.melbemex.shortvideos.maker.templates.editor.R
import android.app.Activity
import app.util.UiUtils
import com.google.android.gms.tasks.OnFailureListener

/** Tells the user when the in-app review flow could not be launched (ReviewPromptListener). */
class ReviewFailureListener(private val activity: Activity) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        UiUtils.showMessage(activity, UiUtils.getString(R.string.review_failed), true)
    }
}
