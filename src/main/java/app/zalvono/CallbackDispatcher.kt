@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zalvono

import android.graphics.Bitmap
import android.view.KeyEvent
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import segmentation.SegmentationResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.HandleState

// Kind 0: probe segmentation succeeded; otherwise: back key release clears the selection.
class CallbackDispatcher(
    private val kind: Int,
    private val payload: Any,
    private val target: Any
) : (Any) -> Any {
    override fun invoke(argument: Any): Any = when (kind) {
        0 -> {
            // The cast only checks the result type. The probe bitmap is freed before the waiting
            // probe resumes with true.
            argument as SegmentationResult
            (payload as Bitmap).recycle()
            val k = target as Continuation<Boolean>
            k.resume(true)
        }
        else -> {
            val wrapper = argument as androidx.compose.ui.input.key.KeyEvent
            val event = wrapper.nativeKeyEvent
            // The event is consumed only for the back key in Selection mode when the key is
            // released. Anything else returns false.
            if ((payload as LegacyTextFieldState).handleState == HandleState.Selection && event.keyCode == KeyEvent.KEYCODE_BACK &&
                    wrapper.type == KeyEventType.KeyUp
            ) {
                (target as TextFieldSelectionManager).deselect(null)
                true
            } else {
                false
            }
        }
    }
}
