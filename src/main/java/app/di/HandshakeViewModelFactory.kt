package app.di

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel
import kotlin.coroutines.CoroutineContext

/**
 * kind 0 builds a HandshakeViewModel, kind 1 merges a context element, and any other kind returns
 * request.b.
 */
class HandshakeViewModelFactory(val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                p1 as sg.a_2
                p2 as og.a_2
                return HandshakeViewModel()
            }
            1 -> {
                val currentContext = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // A Re.z_2 element is swapped for element.T() before merging. plus lets the added
                // element replace any existing one with the same key.
                val finalContext = if (element !is Re.z_2) {
                    currentContext.plus(element)
                } else {
                    currentContext.plus(element.T())
                }
                return finalContext
            }
            else -> {
                p1 as u0.s_2
                val request = p2 as i1.D_2
                return request.b
            }
        }
    }
}
