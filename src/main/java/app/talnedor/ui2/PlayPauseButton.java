package app.talnedor.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s0_2;

import app.talnedor.VideoEditorUiState;
import app.ui.theme.AppTheme;

import app.material.O0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Play/pause icon whose image and description both follow isPlaying.
 */
public final class PlayPauseButton implements Function2 {
    public final s0_2 state;

    public PlayPauseButton(s0_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            // Shows the Pause icon while playing and the Play icon while paused. Both reads use
            // the same state, so they agree.
            O0_2.b(((VideoEditorUiState) state.getValue()).isPlaying ? e0.o_2.a() : e0.p_2.a(), ((VideoEditorUiState) state.getValue()).isPlaying ? "Pause" : "Play", null, AppTheme.getThemeStyle().contentColor, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
