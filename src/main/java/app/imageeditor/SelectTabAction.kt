package app.imageeditor

import androidx.lifecycle.viewModelScope
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Selects a stroke colour and lets the view model apply it.
class SelectTabAction (
    val viewModel: ImageEditorViewModel,
    val colro: Int
)  :  Function0<Unit>  {
    /**
     * The state is updated synchronously before applyStrokeColor is launched.
     */
    override fun invoke() {
        viewModel.mutableUiState.update { it.copy(strokeColor = colro) }
        // Launched in viewModelScope, so it is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.applyStrokeColor() }
    }
}
