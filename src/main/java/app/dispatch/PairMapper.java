package app.dispatch;

import com.inmobi.media.Ll;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import app.animation.Interpolator;
import editor.models.EffectLayer;

import yads.dd1;
import yads.yh1;

/**
 * One-argument mapper chosen by kind; kind 2 and above read the "padY" float parameter from an
 * EffectLayer.
 */
public final class PairMapper implements Function1 {

    public final int kind;

    public PairMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.kind) {
            case 0:
                return dd1.a((yh1) obj);
            case 1:
                return Ll.a((Pair) obj);
            default:
                return (Float) Interpolator.getFloatParam((EffectLayer) obj, "it", "padY");
        }
    }
}
