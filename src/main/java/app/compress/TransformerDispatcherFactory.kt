package app.compress

import android.os.Handler
import android.os.HandlerThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

// Starts the thread and wraps its looper in a coroutine dispatcher for the Transformer.
internal fun TransformerDispatcherFactory(thread: HandlerThread): suspend CoroutineScope.() -> HandlerDispatcher = {
    thread.start()
    Handler(thread.looper).asCoroutineDispatcher("Northwind:Transformer")
}
