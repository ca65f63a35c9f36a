/*
 * Acts as a suspend (CoroutineScope) -> Unit callback: when granted, it sets permissionState to
 * true; otherwise it runs whatever lambda onDenied holds at call time.
 */
package app.permission.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class MultiplePermissionsEffect(
    val granted: Boolean,
    val permissionState: MutableState<Boolean>,
    val onDenied: MutableState<() -> Unit>,

    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (granted) {
            permissionState.value = true
        } else {
            onDenied.value.invoke()
        }
    }

}
