/*
 * Coroutine context element stored under CoroutineExceptionHandler.Key whose handler does nothing.
 * An uncaught exception in a coroutine using this context is therefore dropped instead of going to
 * the default handling.
 */
package app.imageloader

import coil.ImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ImageLoaderExceptionHandler(
    val loader: ImageLoader
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Uncaught exceptions are ignored.
    }
}
