/*
 * Function1 with no stored target: the kind chosen at construction decides how the input is
 * handled and what is returned.
 */
package app.dispatch;

import androidx.compose.runtime.w0_2;
import androidx.compose.ui.platform.e1_2;

import com.google.firebase.ai.common.APIControllerKt;

import editor.models.EffectLayer;

import interpolation.Interpolator;

import json.JsonBuilder;

import kotlin.jvm.functions.Function1;

import yads.d71;

public final class DispatchFunction4 implements Function1 {
    public final int kind;

    public DispatchFunction4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object inputValue) {
        switch (kind) {
            case 0:
                return d71.g(inputValue);
            case 1: {
                // The action field may be null. In that case nothing runs and Unit is still
                // returned.
                e1_2 onAction = ((w0_2.a_2) inputValue).a;
                if (onAction != null) onAction.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                // Reads from the layer through Interpolator.read with the strings it and speed,
                // then casts the result to Float.
                return (Float) Interpolator.read((EffectLayer) inputValue, "it", "speed");
            default:
                return APIControllerKt.a((JsonBuilder) inputValue);
        }
    }
}
