/*
 * Suspends through two Compose frame callbacks, each a ModeLambda1 that ignores the frame time,
 * and only after both sets the shared visibility flag to true.
 */
package app.language.selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

class AdLoadDelayCoroutine(val visibleState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for two frames before marking the content visible
        withFrameNanos(ModeLambda1(0))
        withFrameNanos(ModeLambda1(0))
        visibleState.value = true
    }
}
