/*
 * Turns a two-argument callback into a one-argument Function1. Each call passes the captured
 * ExoPlayer first and the incoming Offset second, then returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerBinding implements Function1 {
    public final Function2 $onPlayerReady;
    public final ExoPlayer $player;

    public PlayerBinding(Function2 onPlayerReady, ExoPlayer player) {
        this.$onPlayerReady = onPlayerReady;
        this.$player = player;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ExoPlayer player = this.$player;
        androidx.compose.ui.geometry.Offset it = (androidx.compose.ui.geometry.Offset) obj;
        // The argument must be an Offset, or the cast above throws ClassCastException.
        this.$onPlayerReady.invoke(player, it);
        return Unit.INSTANCE;
    }
}
