/*
 * Serves as a Compose DisposableEffect body. On entering the effect it sets the view model's
 * isVisible to false and returns ModelDisposer(viewModel) to run when the effect is disposed.
 */
package app.dashboard.tools

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class OthersStateDisposableEffect(
    private val viewModel: OthersUIStateControlsViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.isVisible.value = false
        return ModelDisposer(viewModel)
    }
}
