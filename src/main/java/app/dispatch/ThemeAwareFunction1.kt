package app.dispatch

import android.content.res.Resources
import androidx.compose.runtime.DisposableEffectScope
import R.NoopDisposable
import editor.models.EffectLayer
// import yads.ab5 (SDK internal, not in the build)
// import yads.dh1 (SDK internal, not in the build)
// import yads.tf1 (SDK internal, not in the build)

// Runs one of several one-argument actions, chosen by caseIndex.
class ThemeAwareFunction1(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Every caseIndex above 4 runs the night-mode check, so arg must then be Resources.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        // 0 -> ab5.a(arg as String?)
        0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        // 1 -> dh1.a(arg as String?)
        1 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        // 2 -> tf1.d(arg)
        2 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        // A null read result passes the Float? cast and is returned as null.
        3 -> (arg as EffectLayer).parameters["saturation"] as Float?
        4 -> { arg as DisposableEffectScope; NoopDisposable() }
        // True when the night-mode bits of uiMode say the UI is in night mode
        else -> ((arg as Resources).configuration.uiMode and 48) == 32
    }
}
