/*
 * Resumes the composition player after a pending play request, but only while the activity is not
 * finishing, not busy and not in a final composition. It clears the request in every case.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts;

import androidx.compose.runtime.MutableState;
import androidx.media3.transformer.CompositionPlayer;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoCutsResumePlaybackLambda implements Function0 {
    public final MutableState $busy$delegate;

    public final MutableState $player$delegate;

    public final MutableState $playRequested$delegate;

    public final UIStateControlsViewModel $stateControls;

    public final AutoCutsActivity this$0;

    public AutoCutsResumePlaybackLambda(AutoCutsActivity autoCutsActivity, UIStateControlsViewModel stateControls, MutableState playRequestedState, MutableState busyState, MutableState playerState) {
        this.this$0 = autoCutsActivity;
        this.$stateControls = stateControls;
        this.$playRequested$delegate = playRequestedState;
        this.$busy$delegate = busyState;
        this.$player$delegate = playerState;
    }

    @Override
    public final Object invoke() {
        MutableState playRequested = this.$playRequested$delegate;
        // All four checks must pass: the request is set, the activity is not finishing,
        // AutoCutsActivity.Companion.readFlag reports the busy holder false, and
        // finalCompositionState is false. A null player skips play without error.
        if (((Boolean) playRequested.getValue()).booleanValue() && !(this.this$0).isFinishing() && !AutoCutsActivity.Companion.readFlag(this.$busy$delegate) && !((Boolean) ((MutableState) this.$stateControls.finalCompositionState).getValue()).booleanValue()) {
            CompositionPlayer compositionPlayer = (CompositionPlayer) this.$player$delegate.getValue();
            if (compositionPlayer != null) {
                compositionPlayer.play();
            }
        }
        // The request is cleared even when play was skipped, so a blocked request is dropped and a
        // later call does not retry it.
        playRequested.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
