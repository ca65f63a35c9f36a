/*
 * Builds a key string from an index and a frame width, for example 3 with width 1080 gives
 * "3-1080", and a null frame gives "3-null".
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import app.models.FrameSize;

import kotlin.jvm.functions.Function2;

public final class IndexedFrameKey implements Function2<Integer, FrameSize, Object> {
    @Override
    public final Object invoke(Integer obj, FrameSize frameSize) {
        int index = obj;
        return index + "-" + (frameSize != null ? frameSize.getWidth() : null);
    }
}
