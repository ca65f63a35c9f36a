/*
 * Forwards a composer and the captured path, position and duration to BackgroundAudioPlayerSeek,
 * with flags built from the constant 1.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.audio.items.players;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioPlayerComposable implements Function2 {
    public final String audioPath;
    /**
     * position and duration are boxed Long values, so either can be null and is passed on as it
     * is.
     */
    public final Long position;
    public final Long duration;

    public AudioPlayerComposable(String audioPath, Long position, Long duration, int changed) {
        this.audioPath = audioPath;
        this.position = position;
        this.duration = duration;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed value given to the constructor is not stored, so the flags here come only
        // from the constant 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        BackgroundAudioPlayerSeekKt.BackgroundAudioPlayerSeek(this.audioPath, this.position, this.duration, composer, flags);
        return Unit.INSTANCE;
    }
}
