package paywall.coins

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.remember
import app.inapp.models.PaywallMainConfig
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

// Jetpack Compose LazyListScope item content lambda — the toggle row bound to the view model's state.
internal fun ToggleItemContent(
    config: PaywallMainConfig,
    toggleCount: IntState,
    uiState: OthersUIStateControlsViewModel,
    onToggle: Function2<*, *, *>,
): @Composable LazyItemScope.() -> Unit = {
    PaywallToggle(
        uiState.toggleState,
        config, 0.0f,
        remember(onToggle) { ToggleAction(0, onToggle, toggleCount) }
    )
}
