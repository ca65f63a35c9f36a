/*
 * Handles an install response. If the modules are already installed, it resumes the caller with
 * true at once. Otherwise it hands the same continuation to waitForModel, which probes the
 * segmenter up to maxAttempts times.
 */
package app.zalvono

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class ModuleInstallResultHandler(
    private val continuation: CancellableContinuation<Boolean>,
    private val owner: ModelInstaller,
    private val maxAttempts: Int
) : (ModuleInstallResponse) -> Unit {
    override fun invoke(response: ModuleInstallResponse) {
        if (response.areModulesAlreadyInstalled()) {
            if (continuation.isActive) continuation.resume(true)
        } else {
            // The continuation is not resumed here; waitForModel resumes it later in the owner's
            // scope.
            owner.scope.launch { waitForModel(maxAttempts = maxAttempts, continuation = continuation, owner = owner) }
        }
    }
}
