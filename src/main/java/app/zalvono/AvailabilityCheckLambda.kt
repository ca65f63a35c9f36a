/*
 * Asks the install client whether the modules from getModuleApi() are available and turns the task
 * callbacks into a suspending Boolean. A failure, or no answer within 3000 ms, gives false.
 */
package app.zalvono

import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AvailabilityCheckLambda(private val owner: ModelInstaller) {
    suspend fun run(): Boolean = withTimeoutOrNull<Boolean>(3000) {
        suspendCancellableCoroutine { continuation ->
            owner.installClient.areModulesAvailable(owner.getModuleApi())
                .addOnSuccessListener { rsp ->
                    if (continuation.isActive) continuation.resume(rsp.areModulesAvailable())
                }
                .addOnFailureListener {
                    // The isActive check skips resuming once the timeout has already cancelled the
                    // wait.
                    if (continuation.isActive) continuation.resume(false)
                }
        }
    } ?: false
}
