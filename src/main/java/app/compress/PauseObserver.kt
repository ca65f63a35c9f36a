package app.compress

import androidx.lifecycle.k_2
import androidx.lifecycle.p_2
import androidx.lifecycle.s_2

class PauseObserver(private val pausedFlag: kotlin.jvm.internal.F_2) : p_2 {
    override fun onStateChanged(source: s_2, event: k_2.a_2) {
        // Only ON_PAUSE sets the flag; nothing here ever clears it.
        if (event == k_2.a_2.ON_PAUSE) {
            this.pausedFlag.b = true
        }
    }
}
