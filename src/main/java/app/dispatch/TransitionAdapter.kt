/*
 * Runs one of three callbacks on target, chosen by kind. Kind 1 marks an UpdateCheckActivity when
 * it receives an UpdateStatus, and the default body builds a DisposeFlagSetter for a view model
 * inside a DisposableEffectScope.
 */
package app.dispatch

import androidx.compose.runtime.DisposableEffectScope
import app.paywall.ui2.DisposeFlagSetter
import app.updates.UpdateStatus
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity
import yads.cs4

/**
 * Callback that holds several merged bodies; [kind] selects which one runs.
 */
class TransitionAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> cs4.b(target as androidx.transition.I_2, p1 as IntArray)
            1 -> {
                val activity = target as UpdateCheckActivity
                val transition = p1 as UpdateStatus
                // Both checks must hold. For example, installStatus 2 with availability 3 sets the
                // flag, while installStatus 11 or any other availability leaves it as it was; this
                // body never clears it.
                if (transition.installStatus != 11 && transition.availability == 3) {
                    activity.isResumed = true
                }
                Unit
            }
            else -> {
                val model = target as OthersUIStateControlsViewModel
                p1 as DisposableEffectScope
                // invoke returns the new DisposeFlagSetter, and the scope argument is only cast,
                // never used.
                DisposeFlagSetter(model)
            }
        }
    }
}
