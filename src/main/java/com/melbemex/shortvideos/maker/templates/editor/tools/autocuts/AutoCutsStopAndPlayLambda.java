/*
 * Returns the selection to index 0, starts the composition player if the controls report it is not
 * playing, then resets the final composition on the shared controls view model.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.media3.transformer.CompositionPlayer;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoCutsStopAndPlayLambda implements Function0 {
    public final MutableState $compositionPlayer$delegate;

    public final UIStateControlsViewModel $stateControls;

    public final MutableIntState $selectedIndex$delegate;

    public AutoCutsStopAndPlayLambda(MutableIntState selectedIndexState, UIStateControlsViewModel stateControls, MutableState compositionPlayerState) {
        this.$selectedIndex$delegate = selectedIndexState;
        this.$stateControls = stateControls;
        this.$compositionPlayer$delegate = compositionPlayerState;
    }

    @Override
    public final Object invoke() {
        this.$selectedIndex$delegate.setIntValue(0);
        UIStateControlsViewModel stateControls = this.$stateControls;
        // play is called only when isPlaying reads false, so a running player is not told to play
        // again, and a null player is skipped.
        if (!((Boolean) ((MutableState) stateControls.isPlaying).getValue()).booleanValue()) {
            CompositionPlayer compositionPlayer = (CompositionPlayer) this.$compositionPlayer$delegate.getValue();
            if (compositionPlayer != null) {
                compositionPlayer.play();
            }
        }
        // resetFinalComposition runs after the play attempt in every case, including when the
        // player is null or already playing.
        stateControls.resetFinalComposition();
        return Unit.INSTANCE;
    }
}
