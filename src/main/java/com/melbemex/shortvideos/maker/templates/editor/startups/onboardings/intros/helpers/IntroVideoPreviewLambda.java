/*
 * Re-runs the IntrosVideoPlayer composable with the same video URI, index, playing-state holder
 * and default mask it was first given, so the composition can restart that call by itself.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers;

import android.net.Uri;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntroVideoPreviewLambda implements Function2 {
    public final int $$changed;

    public final int $$default;

    public final int $index;

    public final MutableState $isPlaying$delegate;

    public final Uri $videoUri;

    public IntroVideoPreviewLambda(Uri videoUri, int index, MutableState isPlayingState, int changed, int defaults) {
        this.$videoUri = videoUri;
        this.$index = index;
        this.$isPlaying$delegate = isPlayingState;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer $composer = (Composer) composerObj;
        ((Number) flags).intValue();
        // Unlike the other intro lambdas, the stored changed bits are kept: changed | 1 sets the
        // low bit before updateChangedFlags, so changed 6 becomes 7, and the stored default mask
        // passes through as it was.
        IntrosVideoPlayerKt.IntrosVideoPlayer(this.$videoUri, this.$index, this.$isPlaying$delegate, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
