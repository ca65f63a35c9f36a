package R

import androidx.compose.runtime.Q_2

// Calls q() on the controller when disposed.
class DisposeHandle(val controller: app.ui2.C0_2) : Q_2 {
    override fun dispose() {
        // There is no guard, so each dispose call runs q() again.
        controller.q()
    }
}
