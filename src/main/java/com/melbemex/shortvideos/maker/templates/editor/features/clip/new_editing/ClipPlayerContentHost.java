/*
 * Hands the player's playing, position and range states, a slider state, the frame size, the video
 * path, a thumbnail list and two callbacks to ClipPlayerKt.ClipPlayerContent, along with the
 * composer passed to invoke. The state objects themselves are passed, not their current values, so
 * writes made through them are seen by every other holder of the same states.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.models.FrameSize;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClipPlayerContentHost implements Function2 {
    public final MutableState isPlayingState;
    public final FrameSize frameSize;
    public final MutableState positionState;
    public final String videoPath;
    public final MutableState rangeState;
    /**
     * sliderState is a read-only State, unlike the three MutableState fields.
     */
    public final State sliderState;
    public final List thumbnails;
    public final Function1 onPlayingChange;
    public final Function2 onRangeChange;

    public ClipPlayerContentHost(
            MutableState isPlayingState, FrameSize frameSize, MutableState positionState,
            String videoPath, MutableState rangeState, State sliderState, List thumbnails,
            Function1 onPlayingChange, Function2 onRangeChange, int changed) {
        this.isPlayingState = isPlayingState;
        this.frameSize = frameSize;
        this.positionState = positionState;
        this.videoPath = videoPath;
        this.rangeState = rangeState;
        this.sliderState = sliderState;
        this.thumbnails = thumbnails;
        this.onPlayingChange = onPlayingChange;
        this.onRangeChange = onRangeChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the fixed constant 100884871, not from changedArg or the
        // constructor's changed value, so every call passes the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(100884871);
        // Arguments follow the field order, with the composer and flags added last.
        ClipPlayerKt.ClipPlayerContent(
                this.isPlayingState,
                this.frameSize,
                this.positionState,
                this.videoPath,
                this.rangeState,
                this.sliderState,
                this.thumbnails,
                this.onPlayingChange,
                this.onRangeChange,
                composer,
                flags
        );
        return Unit.INSTANCE;
    }
}
