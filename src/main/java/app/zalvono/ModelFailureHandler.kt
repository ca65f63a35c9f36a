package app.zalvono

import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.ConcurrentSkipListMap

class ModelFailureHandler : OnFailureListener, O8.r_2<Any> {
    // Supplies an empty sorted concurrent map.
    override fun e(): Any = ConcurrentSkipListMap<Any, Any>()

    override fun onFailure(exception: Exception) {
        // Any install failure clears the shared request flag, whatever the exception.
        ModelInstaller.installRequested = false
    }
}
