/*
 * Reports whether the model is ready, checking the instance flag and the shared
 * ModelInstaller.modelAvailable flag before falling back to awaitInstall.
 */
package app.zalvono

class EnsureModelReadyLambda(
    private val owner: ModelInstaller,
    private val attempts: Int
) {
    suspend fun run(): Boolean {
        if (owner.instanceAvailable || ModelInstaller.modelAvailable) {
            owner.instanceAvailable = true
            return true
        }
        // A concurrent caller gets false at once instead of starting a second wait.
        if (owner.checkInProgress) return false
        owner.checkInProgress = true
        return try {
            val avail = owner.awaitInstall(attempts)
            owner.instanceAvailable = avail
            if (avail) ModelInstaller.modelAvailable = true
            avail
        } finally {
            // Runs even if awaitInstall throws, so later calls are not stuck returning false.
            owner.checkInProgress = false
        }
    }
}
