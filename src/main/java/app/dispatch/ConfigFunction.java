package app.dispatch;

import editor.models.EffectLayer;

import helpers.ParameterAccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.dl1;

public final class ConfigFunction implements Function1 {
    public final int kind;

    public ConfigFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return dl1.c(obj);
            case 1:
                // Reads the "radius" parameter of the layer and casts it to Float.
                return (Float) ParameterAccess.get((EffectLayer) obj, "it", "radius");
            default:
                // Sets a to 1332, then adds an entry at 0 with value 0.0, with d0.x0_2.b set on
                // it, and an entry at 666 with value 290.0.
                C.Z_2.b_2 $receiver = (C.Z_2.b_2) obj;
                $receiver.a = 1332;
                $receiver.a(0, Float.valueOf(0.0f)).b = d0.x0_2.b;
                $receiver.a(666, Float.valueOf(290.0f));
                return Unit.a;
        }
    }
}
