package app.dispatch

import androidx.compose.runtime.DisposableEffectScope
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.dashboard.tools.ModelDisposer
// import yads.u41 (SDK internal, not in the build)
// import yads.x41 (SDK internal, not in the build)

// Runs one of several one-argument actions on target, chosen by caseIndex.
class ViewModelEffectFunction1(val target: Any, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        // 0 -> u41.a(target as x41, arg as Long)
        0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        else -> {
            val model = target as OthersUIStateControlsViewModel
            // The scope is only cast, never used; a non-scope arg fails here.
            arg as DisposableEffectScope
            // Visibility is cleared as soon as the effect is set up, before the dispose effect is
            // returned.
            model.isVisible.value = false
            ModelDisposer(model)
        }
    }
}
