package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableState;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind decides how target is cast and how the argument is read. A kind that does not match its
 * target fails with ClassCastException. (Kind 1 was an ad SDK's own branch, merged in by the
 * shrinker; it stays out.)
 */
public final class CallbackDispatcher implements Function1 {
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Kind 0 unboxes and reboxes the Float, so a non-Float argument fails here rather
                // than inside target.
                Function1 function1 = (Function1) obj;
                float floatValue = ((Float) p0).floatValue();
                function1.invoke(Float.valueOf(floatValue));
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 treats target as a MutableState and stores the
                // native-ad load result in it.
                MutableState mutableState = (MutableState) obj;
                Boolean bool = (Boolean) p0;
                DebugLog.write("banner_ad_log", "loadExportNativeAd result: " + bool);
                mutableState.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
