/*
 * Function1 whose behaviour is picked by the constructor's kind: kind 0 returns a scroll spec
 * based on leanback support, kinds 1 and 2 delegate to kp0.a and vb1.a, and other kinds read a
 * Float from an EffectLayer.
 */
package app.compose;

import android.content.Context;

import androidx.compose.runtime.A_2;
import androidx.compose.ui.platform.N_2;

import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;

import values.LayerValues;

import yads.kp0;
import yads.vb1;

public final class SwitchProvider implements Function1 {
    public final int kind;

    public SwitchProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object parent) {
        switch (kind) {
            case 0:
                {
                    Object result;
                    // The argument's a result is cast to Context; only devices reporting the
                    // leanback feature get LeanbackScrollSpec.INSTANCE.
                    if (!((Context) ((A_2) parent).a(N_2.b_4)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                        // devices without leanback use the companion's default
                        ScrollState.COMPANION.getClass();
                        result = ScrollState.Companion.DEFAULT;
                    } else {
                        result = LeanbackScrollSpec.INSTANCE;
                    }
                    return result;
                }
            case 1:
                return kp0.a((String) parent);
            case 2:
                return vb1.a(parent);
            default:
                {
                    Float scale = (Float) LayerValues.findValue((EffectLayer) parent, "", "");
                    // A null result from findValue falls back to 0.0F; otherwise the found value,
                    // e.g. 1.5, is returned as is, boxed back to Float.
                    return scale != null ? scale.floatValue() : 0.0F;
                }
        }
    }
}
