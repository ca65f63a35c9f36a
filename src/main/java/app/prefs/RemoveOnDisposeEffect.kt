/*
 * Removes its key from the shared loadingKeys collection when the composition effect holding it is
 * disposed.
 */
package app.prefs

import androidx.compose.runtime.DisposableEffectResult

internal class RemoveOnDisposeEffect(private val key: Any) : DisposableEffectResult {
    override fun dispose() {
        loadingKeys.remove(key)
    }
}
