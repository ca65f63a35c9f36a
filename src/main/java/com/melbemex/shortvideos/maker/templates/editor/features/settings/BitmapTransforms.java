package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import android.net.Uri;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders SingleVideoPlayer with the uri, size and state fixed at construction. defaults is passed
 * through unchanged as the last argument.
 */
public final class BitmapTransforms implements Function2 {
    public final Uri uri;
    public final float width;
    public final float height;
    public final s0_2 state;
    public final int defaults;

    public BitmapTransforms(Uri uri, float f, float f2, s0_2 mutableState, int i, int i2) {
        this.uri = uri;
        this.width = f;
        this.height = f2;
        this.state = mutableState;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        SingleVideoPlayerKt.SingleVideoPlayer(this.uri, this.width, this.height, this.state, composer, R0_2.a(49), this.defaults);
        return Unit.INSTANCE;
    }
}
