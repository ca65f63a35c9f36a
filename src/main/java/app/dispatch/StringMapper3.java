package app.dispatch;

import com.google.firebase.ai.common.APIController;

import editor.models.EffectLayer;

import animation.Interpolator;

import kotlin.jvm.functions.Function1;

import yads.d71;
import yads.ik1;

/**
 * Types 1 and 3 require a String input; type 2 requires an EffectLayer and reads its zoom
 * parameter.
 */
public final class StringMapper3 implements Function1 {
    public final int type;

    public StringMapper3(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return d71.f(obj);
            case 1:
                return ik1.a((String) obj);
            case 2:
                return (Float) Interpolator.readParam((EffectLayer) obj, "it", "zoom");
            default:
                return APIController.d((String) obj);
        }
    }
}
