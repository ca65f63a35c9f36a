/*
 * Handles a speech recognition result by showing the first recognised phrase in a short toast and
 * passing it to a callback. It also holds a helper that applies two receiver blocks in order.
 */
package app.compose.lambdas

import android.content.Context
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import app.util.UiUtils

class SpeechResultHandler(
    private val context: Context,
    private val onResult: Function1<String, Unit>
) : Function1<ActivityResult, Unit> {

    override fun invoke(result: ActivityResult) {
        // -1 is Activity.RESULT_OK. Any other result is dropped without a toast or callback.
        if (result.resultCode == -1) {
            val data = result.data
            val matches = data
                ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

            // With no data or no results list, the text falls back to empty, so the toast still
            // shows and onResult receives an empty string.
            val spokenText = matches?.get(0) ?: ""


            Toast.makeText(
                context,
                UiUtils.getStringRes(R.string.screen_photo_project_page_you_said) + " " + spokenText,
                Toast.LENGTH_SHORT
            ).show()

            onResult(spokenText)
        }
    }

}

/** Runs [first] and then [second] on the same receiver. */
class ReceiverBlockChain<T>(
    private val first: T.() -> Unit,
    private val second: T.() -> Unit
) : (T) -> Unit {

    override fun invoke(receiver: T) {
        first(receiver)
        second(receiver)
    }

}
