/*
 * Wraps a held value as a no-argument action picked by kind. Kind 1 returns the current layout
 * info of a LazyListState, and kind 2 selects the AI images category in a MediaPickerViewModel.
 * Any other kind not listed toggles a media3 CompositionPlayer, held in Compose state, between
 * playing and paused.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which action runs on the held value. */
public final class SwitchPlaybackAction implements Function0 {
    public final int kind;
    public final Object value;

    public SwitchPlaybackAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // case 0: return yads.bx2.w1((yads.bx2) value);
            case 0: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Unlike the other branches, this one returns a value: the list's layout info, read
            // when invoke runs.
            case 1: return ((androidx.compose.foundation.lazy.LazyListState) value).getLayoutInfo();
            case 2: {
                com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel viewModel = (com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel) value;
                viewModel.selectCategory(app.pelrolio.draft.MediaCategory.AiImages);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Cast to MutableState but only read through State, so each call acts on whichever
                // player the state holds at that moment.
                androidx.compose.runtime.State playerState = (androidx.compose.runtime.MutableState) value;
                int i = com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity.$stable;
                // getValue may return null when no player has been set, and the check below
                // handles that case.
                androidx.media3.transformer.CompositionPlayer player = (androidx.media3.transformer.CompositionPlayer) playerState.getValue();
                // Toggles between play and pause when a player is set.
                if (player != null) {
                    // isPlaying is read on each call, so repeated calls alternate: a playing
                    // player pauses, and a paused one plays.
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
