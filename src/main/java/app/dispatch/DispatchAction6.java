package app.dispatch;

import com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality;

import app.imageeditor.BackgroundStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.ul2;

public final class DispatchAction6 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction6(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ul2.i((ul2) target);
            case 1: {
                ((Function1) target).invoke(new BackgroundStyle.Blur(16));
                return kotlin.Unit.INSTANCE;
            }
            default:
                // For the default kind the target must be a Throwable.
                return AndroidInitializeAdQuality.a((Throwable) target);
        }
    }
}
