package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import app.models.FrameSize;

import kotlin.jvm.functions.Function2;

/**
 * The key is the index plus the frame width. Index 3 with width 1080 gives "3-1080", and a null
 * frame gives "3-null".
 */
public final class IndexedFrameKey implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = (Integer) obj;
        FrameSize frameSize = (FrameSize) obj2;
        return index + "-" + (frameSize != null ? frameSize.width : null);
    }
}
