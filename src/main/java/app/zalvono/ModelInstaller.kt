/*
 * Checks for, and requests installation of, the Play services modules that a Segmenter needs,
 * turning Task callbacks into suspend results. Availability is cached in an instance flag and in a
 * companion flag shared by all instances. Once any instance finds the modules present, later
 * checks return at once. requestInstall sends a request and does not wait for it, while
 * ensureInstalled suspends on a fresh install request.
 */
package app.zalvono

import android.content.Context
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import segmentation.Segmenter
import kotlin.coroutines.resume

class ModelInstaller(
    private val appContext: Context,
    internal val scope: CoroutineScope
) {
    /**
     * Created on first use, so building an installer does not contact Play services.
     */
    internal val installClient: ModuleInstallClient by lazy { ModuleInstall.getClient(appContext) }
    @get:JvmName("moduleApiLazy")
    private val moduleApi by lazy { Segmenter() }

    @Volatile
    var instanceAvailable = false
    @Volatile
    internal var checkInProgress = false

    fun getModuleApi(): Segmenter = moduleApi

    suspend fun checkAvailability(): Boolean {
        // Either flag short-circuits the check. A false result is never cached, so each later
        // check asks Play services again.
        if (instanceAvailable || modelAvailable) return true

        val available = withContext(Dispatchers.IO) { loadModel() }
        if (available) {
            instanceAvailable = true
            modelAvailable = true
        }
        return available
    }

    /**
     * Resumes with the task's answer, or with false when the task fails, rather than throwing.
     */
    suspend fun loadModel(): Boolean = suspendCancellableCoroutine { cont ->
        val apiName = getModuleApi()
        val task = installClient.areModulesAvailable(apiName)

        task.addOnSuccessListener { result ->
            cont.resume(result.areModulesAvailable())
        }.addOnFailureListener {
            cont.resume(false)
        }
    }

    fun requestInstall() {
        // The shared installRequested flag blocks repeat requests across instances. It resets only
        // on failure, so after a successful request no later call here sends another.
        if (modelAvailable || installRequested) return
        installRequested = true

        val request = ModuleInstallRequest.newBuilder()
            .addApi(getModuleApi())
            .build()

        installClient.installModules(request)
            .addOnFailureListener {
                installRequested = false
            }
    }

    constructor(context: Context): this(context, CoroutineScope(Dispatchers.Default + SupervisorJob()))

    suspend fun awaitInstall(attempts: Int): Boolean = suspendCancellableCoroutine { cont ->
        val request = ModuleInstallRequest.newBuilder()
            .addApi(getModuleApi())
            .build()

        // Sends a fresh install request each call, resuming true once the modules are installed
        // (ModuleInstallResultHandler waits for the model) and false on any failure.
        installClient.installModules(request)
            .addOnSuccessListener { response: ModuleInstallResponse -> ModuleInstallResultHandler(cont, this, attempts)(response) }
            .addOnFailureListener { cont.resume(false) }
    }

    /**
     * Moves to IO before awaiting, and sends a request even when the flags already report the
     * module as present.
     */
    suspend fun ensureInstalled(): Boolean = withContext(Dispatchers.IO) { awaitInstall(30) }

    companion object {
        // Shared by all instances of the installer
        @Volatile
        internal var modelAvailable = false
        @Volatile
        internal var installRequested = false
    }
}
