package app.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that ad waits run on: the main thread, where ads are shown and Compose state is set. */
object DispatcherProvider {
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
