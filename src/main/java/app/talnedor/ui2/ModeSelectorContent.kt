package app.talnedor.ui2

import android.content.Context
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.dispatch.VideoEditorRunner
import app.talnedor.VideoEditorUiState
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel

/**
 * Three mode tabs. A tab is selected when state's selectedTab equals its index, 0 to 2.
 */
class ModeSelectorContent(
    val context: Context,
    val state: State<VideoEditorUiState>,
    val viewModel: VideoEditorViewModel,
    val enabled: Boolean
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            (tabs as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private val tabs: @Composable () -> Unit = {
        val viewModel = viewModel
        // The first tab's handler depends only on viewModel, so only a change of viewModel
        // instance rebuilds it.
        val onFirstClick = remember(viewModel) { VideoEditorRunner(viewModel, 2) as () -> Unit }
        val accent = AppTheme.getThemeStyle().accentColor
        val dimmed = AppTheme.getThemeStyle().contentColor.copy(alpha = 0.6f)
        // Each tab gets accentColor and a color derived from contentColor with 0.6f. Only the
        // selected flag, click handler and content differ between tabs.
        Tab(state.value.selectedTab == 0, onFirstClick, text = PreviewContents.thirdContent, selectedContentColor = accent, unselectedContentColor = dimmed)
        val editable = enabled
        // The second handler captures enabled and context as well. Keying on all three stops a
        // stale enabled value from surviving recomposition.
        // Tab 1 sets quality 1 when enabled and otherwise only shows a toast.
        val onSecondClick = remember(editable, context, viewModel) { ModeOneClick(editable, context, viewModel) as () -> Unit }
        Tab(state.value.selectedTab == 1, onSecondClick, text = PreviewContents.fourthContent, selectedContentColor = accent, unselectedContentColor = dimmed)
        // Same keys as the second tab, for the same reason.
        // Tab 2 sets quality 2 when enabled and otherwise only shows a toast.
        val onThirdClick = remember(editable, context, viewModel) { ModeTwoClick(editable, context, viewModel) as () -> Unit }
        Tab(state.value.selectedTab == 2, onThirdClick, text = PreviewContents.fifthContent, selectedContentColor = accent, unselectedContentColor = dimmed)
    }
}
