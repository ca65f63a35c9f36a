/*
 * Disposal result for effects with nothing to release.
 */
package R

import androidx.compose.runtime.DisposableEffectResult

class NoopDisposable : DisposableEffectResult {
    override fun dispose() {}
}
