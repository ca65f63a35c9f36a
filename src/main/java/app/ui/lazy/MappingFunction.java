/*
 * One-argument function keyed by kind: kinds 0 and 3 only cast their argument and return Unit,
 * kind 1 returns the Float that B.a_2.c gives for the keys "it" and "size", and kind 2 returns
 * T2_2.b of a JSONObject.
 */
package app.ui.lazy;

import androidx.compose.ui.layout.A0_2;

import com.ironsource.T2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class MappingFunction implements Function1 {
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                A0_2.a_2 placementScope = (A0_2.a_2) obj;
                return Unit.INSTANCE;
            case 1:
                return (Float) B.a_2.c((Qa.n_2) obj, "it", "size");
            case 2:
                return T2_2.b((JSONObject) obj);
            default:
                b1.L_2 node = (b1.L_2) obj;
                return Unit.INSTANCE;
        }
    }
}
