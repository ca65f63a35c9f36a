/*
 * Acts both as a failure listener, which resets ModelInstaller.installRequested to false on any
 * failure, and as a gson ObjectConstructor.
 */
package app.zalvono

import com.google.android.gms.tasks.OnFailureListener
import com.google.gson.internal.ObjectConstructor
import java.util.concurrent.ConcurrentSkipListMap

class ModelFailureHandler : OnFailureListener, ObjectConstructor<Any> {
    // Supplies an empty sorted concurrent map.
    override fun construct(): Any = ConcurrentSkipListMap<Any, Any>()

    override fun onFailure(exception: Exception) {
        ModelInstaller.installRequested = false
    }
}
