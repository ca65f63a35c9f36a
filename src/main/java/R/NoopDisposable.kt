package R

import androidx.compose.runtime.Q_2

class NoopDisposable : Q_2 {
    /**
     * It holds no state, so repeated calls have no effect.
     */
    override fun dispose() {}
}
