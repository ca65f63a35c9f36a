/*
 * One-argument Kotlin function picked by kind. Kind 1 reads an effect layer's direction as an
 * integer, and other kinds above 1 build a key from a text layer.
 */
package app.dispatch;

import java.lang.ref.WeakReference;


import editor.models.EffectLayer;
import editor.models.TextLayer;

import kotlin.jvm.functions.Function1;

public final class WeakRefFunction1 implements Function1 {
    public final int kind;

    public WeakRefFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // return yads.u1_2.a((WeakReference) input);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                Float f = ((EffectLayer) input).getParameters().get("direction");
                if (f != null) {
                    // The float is truncated toward zero, so 2.9 becomes 2 and -1.5 becomes -1. A
                    // missing direction returns null.
                    return Integer.valueOf((int) f.floatValue());
                }
                return null;
            default:
                TextLayer textLayer = (TextLayer) input;
                // Content, x and y are joined by hyphens, so the same text at the same position
                // gives the same key.
                return textLayer.getContent() + "-" + textLayer.getPositionX() + "-" + textLayer.getPositionY();
        }
    }
}
