/*
 * Sets delayPassed 700 ms after an ad has loaded; a run before adLoaded is true, or after
 * delayPassed is already set, does nothing.
 */
package app.language.selection

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFlagCoroutine(
    val adLoaded: MutableState<Boolean>,
    val delayPassed: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (adLoaded.value && !delayPassed.value) {
            delay(700L)
            delayPassed.value = true
        }
    }
}
