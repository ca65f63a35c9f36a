package app.zalvono

import android.graphics.Bitmap
import android.view.KeyEvent
import app.ui2.C0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import R.K0_2
import R.t0_2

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
            argument as V8.a_2
            (payload as Bitmap).recycle()
            val k = target as Continuation<Boolean>
            k.resume(true)
        }
        else -> {
            val wrapper = argument as N0.d_2
            val event = wrapper.a
            // The event is consumed only for the back key in Selection mode when N0.e_2.b returns
            // 1. Anything else returns false.
            if ((payload as K0_2).a() == t0_2.Selection && event.keyCode == KeyEvent.KEYCODE_BACK &&
                    N0.e_2.b(event) == 1
            ) {
                (target as C0_2).i(null)
                true
            } else {
                false
            }
        }
    }
}
