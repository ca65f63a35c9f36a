/*
 * Receives the result of a silent rewarded-ad pre-load and records it in two Compose states.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableState;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadRewardHandler implements Function1 {
    public final MutableState isRewardLoading;
    public final MutableState isRewardLoaded;

    public PreloadRewardHandler(MutableState isRewardLoaded, MutableState isRewardLoading) {
        this.isRewardLoaded = isRewardLoaded;
        this.isRewardLoading = isRewardLoading;
    }

    @Override
    public final Object invoke(Object p0) {
        // A null is not rejected: the cast accepts it, so isRewardLoaded can be set to null.
        Boolean bool = (Boolean) p0;
        DebugLog.write("EXPORT_FLOW_LOG", "Silent pre-load finished: isRewardLoaded=" + bool);
        this.isRewardLoaded.setValue(bool);
        // Cleared for both success and failure, after the result has been stored.
        this.isRewardLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
