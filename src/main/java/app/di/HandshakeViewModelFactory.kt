package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel

/**
 * kind 0 builds a HandshakeViewModel.
 */
class HandshakeViewModelFactory(val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                p1 as Scope
                p2 as ParametersHolder
                return HandshakeViewModel()
            }
            // Kind 1 (merging a coroutine context element) and the others (reading a Compose
            // value) were library code that the shrinker had merged into this class; those
            // libraries run their own copies, and nothing here asks for them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
