/*
 * Compose disposable-effect result that sets the view model's isVisible flag back to true when the
 * effect leaves composition.
 */
package app.dashboard.tools

import androidx.compose.runtime.DisposableEffectResult
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

internal class ModelDisposer(
    private val model: OthersUIStateControlsViewModel
) : DisposableEffectResult {
    override fun dispose() {
        model.isVisible.value = true
    }
}
