package app.dispatch

import app.compress.CompressVideoAd
import app.util.DebugLog
import kotlin.coroutines.CoroutineContext
// import yads.gs0 (SDK internal, not in the build)

/**
 * Picks one single-argument action by kind; any kind other than 0, 1 or 2 takes the map branch.
 */
class SwitchMapper3(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // 0 -> gs0.a(p1 as String)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // 1 -> {
            //     val element = p1 as CoroutineContext.Element
            //     // Gives null instead of throwing when the element is not that type.
            //     element as? Re.k0_2
            // }
            1 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            2 -> {
                val error = p1 as String
                DebugLog.write("CompressVideoAd", "rewarded load failed: $error")
                // The loading flag is cleared even though the load failed.
                CompressVideoAd.isLoading = false
                Unit
            }
            // else -> {
            //     @Suppress("UNCHECKED_CAST")
            //     val message = p1 as Map<String, Any>
            //     u0.h_2(message)
            // }
            else -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        }
    }
}
