/*
 * One function object serves two callbacks chosen by kind: kind 0 writes the captured id into a
 * preferences editor, and any other kind casts its argument to AiPromptModel and sets a captured
 * Boolean state to false.
 */
package app.reward

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.inapp.models.AiPromptModel

class DeepLinkActions(
    private val captured: Any?,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val deepLinkId = captured as String?
            (p1 as SharedPreferences.Editor).putString("deep_link_id", deepLinkId)
            Unit
        }
        else -> {
            val state = captured as MutableState<Boolean>
            p1 as AiPromptModel
            state.value = false
            Unit
        }
    }
}
