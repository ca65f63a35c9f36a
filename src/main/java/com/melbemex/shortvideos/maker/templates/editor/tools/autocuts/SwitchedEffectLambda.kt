package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import java.io.IOException

/**
 * kind selects the behaviour. With 0, it returns a search visibility effect. Any other value calls
 * c on the editor while holding the cache lock.
 */
class SwitchedEffectLambda(
    val kind: Int,
    val firstTarget: Any?,
    val secondTarget: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = firstTarget as SegmentsSearchViewModel
                val visibilityState = secondTarget as MutableState<Boolean>
                // The casts throw ClassCastException when kind, targets and argument types do not
                // match.
                p1 as DisposableEffectScope
                return SearchVisibilityEffect(viewModel, visibilityState)
            }
            else -> {
                // val cache = firstTarget as tf.d_2
                // val editor = secondTarget as tf.d_2.a_2
                // p1 as IOException
                // // Locking on the cache keeps c from interleaving with other code synchronized on
                // // the same cache object.
                // synchronized(cache) {
                //     editor.c()
                // }
                // return Unit
                throw UnsupportedOperationException("waits for tf.d_2: in no file of the build")
            }
        }
    }
}
