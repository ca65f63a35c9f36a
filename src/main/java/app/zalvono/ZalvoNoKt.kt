/*
 * Hands a bitmap to RemoveBackgroundLambda on the IO dispatcher once ModelInstaller confirms the
 * module is installed, and throws IllegalStateException otherwise.
 */
package app.zalvono

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import android.content.Context
import android.graphics.Bitmap

suspend fun removeBackground(
    bitmap: Bitmap,
    context: Context,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
): Bitmap {
    // A new installer is made for each call, so every call sends a fresh install request through
    // ensureInstalled.
    val modelInstaller = ModelInstaller(context, scope)

    val modelAvailable = modelInstaller.ensureInstalled()
    if (!modelAvailable) {
        throw IllegalStateException("ML Kit model not available")
    }
    modelInstaller.instanceAvailable = true

    return withContext(Dispatchers.IO) {
        RemoveBackgroundLambda(modelInstaller, bitmap).run()
    }
}
