/*
 * Wraps a call to BackgroundAudioPlayer as a two-argument Compose function. The composer comes
 * from the caller, and the other arguments are values captured at construction.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.audio.items.players;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AudioControlsComposable implements Function2 {
    public final boolean playing;
    public final String audioPath;
    public final Function1 onPlayingChange;
    public final boolean selected;
    public final Function1 onSelectedChange;
    /**
     * Keeps the caller's changed bits so invoke can fold them into the flags, while the changedArg
     * given to invoke only has to be an Integer.
     */
    public final int changed;

    public AudioControlsComposable(boolean playing, String audioPath, Function1 onPlayingChange, boolean selected,
            Function1 onSelectedChange, int changed) {
        this.playing = playing;
        this.audioPath = audioPath;
        this.onPlayingChange = onPlayingChange;
        this.selected = selected;
        this.onSelectedChange = onSelectedChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Unlike the sibling hosts, the stored changed bits are kept and OR-ed with 1 before
        // updateChangedFlags. For example, changed 6 gives 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The five captured values go to BackgroundAudioPlayer in constructor order, followed by
        // the composer and the merged flags.
        BackgroundAudioPlayerSeekKt.BackgroundAudioPlayer(this.playing, this.audioPath, this.onPlayingChange, this.selected, this.onSelectedChange, composer, flags);
        return Unit.INSTANCE;
    }
}
