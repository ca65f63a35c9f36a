package app.paywall

import android.content.Context
import androidx.compose.runtime.State
import app.remote.templates.MiniTemplate
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

/**
 * The click of a template tile drawn by renderMiniTemplate: hands the tap to the row's latest
 * moveNext with the "details" target, which selects the template and opens its details.
 */
class AiProjectTileAction(
    private val miniTemplate: MiniTemplate,
    private val context: Context,
    private val viewModel: OthersUIStateControlsViewModel,
    private val moveNext: State<(String) -> Unit>,
) : () -> Unit {
    override fun invoke() {
        moveNext.value("details")
    }
}
