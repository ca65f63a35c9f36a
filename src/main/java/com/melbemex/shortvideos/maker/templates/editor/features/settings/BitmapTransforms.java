/*
 * Wraps the SingleVideoPlayer composable as a Kotlin two-argument function, capturing the video
 * uri, the width and height floats and a MutableState, so the player can be drawn again with the
 * same inputs.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import android.net.Uri;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BitmapTransforms implements Function2 {
    public final Uri uri;
    public final float width;
    public final float height;
    public final MutableState state;
    public final int defaults;

    /**
     * Of the two trailing ints, only the second is kept, as defaults; the first is dropped.
     */
    public BitmapTransforms(Uri uri, float f, float f2, MutableState mutableState, int i, int i2) {
        this.uri = uri;
        this.width = f;
        this.height = f2;
        this.state = mutableState;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags always come from updateChangedFlags(49), whatever the second invoke argument
        // is, and defaults goes last.
        SingleVideoPlayerKt.SingleVideoPlayer(this.uri, this.width, this.height, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(49), this.defaults);
        return Unit.INSTANCE;
    }
}
