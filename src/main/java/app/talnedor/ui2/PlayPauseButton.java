/*
 * Composable lambda that draws a pause icon while the state reports playback and a play icon
 * otherwise, with the content description "Pause" or "Play" to match, in the theme's content
 * color.
 */
package app.talnedor.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.talnedor.VideoEditorUiState;
import app.ui.theme.AppTheme;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayPauseButton implements Function2 {
    public final MutableState state;

    public PlayPauseButton(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The group is skipped only when the low changed bits report no change and the composer
        // allows skipping.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // isPlaying is read from the current state value for both icon and label; reading a
            // MutableState during composition subscribes this scope, so a change in playback state
            // recomposes the button.
            app.compose.ComposeFromJava.icon(((VideoEditorUiState) state.getValue()).isPlaying() ? androidx.compose.material.icons.filled.PauseKt.getPause(androidx.compose.material.icons.Icons.Filled.INSTANCE) : androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE), ((VideoEditorUiState) state.getValue()).isPlaying() ? "Pause" : "Play", null, AppTheme.getThemeStyle().getContentColor(), composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
