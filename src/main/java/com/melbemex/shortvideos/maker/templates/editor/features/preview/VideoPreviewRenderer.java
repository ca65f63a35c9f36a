/*
 * Forwards a MutableState, a video Uri and a click callback to
 * VideoPlayerLayoutKtKt.VideoPlayerLayout whenever it is invoked as a composable body.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoPreviewRenderer implements Function2 {
    public final MutableState state;
    public final Uri videoUri;
    public final Function0 onClick;

    public VideoPreviewRenderer(MutableState state, Uri videoUri, Function0 onClick, int i) {
        this.state = state;
        this.videoUri = videoUri;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();

        final MutableState localState = state;
        final Uri localVideoUri = videoUri;
        final Function0 localOnClick = onClick;

        // The stored MutableState object itself is passed, not its value, so VideoPlayerLayout
        // reads and writes the caller's state; flags are a fixed updateChangedFlags(1).
        VideoPlayerLayoutKtKt.VideoPlayerLayout(localState, localVideoUri, localOnClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
