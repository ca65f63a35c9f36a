/*
 * Zero-argument callback that dispatches on kind: 0 returns an int read from a d0_2, 1 acts on the
 * node U0.k_2.f gives for an a0.m_2, 2 calls H() on a W0_2, and 3 and up return static helper
 * results for the payload.
 */
package app.ui.lazy;

import N.d0_2;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.w1_2;

import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object payload;

    public DeferredAction(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                d0_2 state = (d0_2) obj;
                return state.k.b() ? ((w1_2) state.t).getIntValue() : state.l();
            case 1:
                U0.H_2 node = U0.k_2.f((a0.m_2) obj);
                // The node goes to b on U0.L_2.a(node) only while its v flag is false; otherwise
                // nothing happens besides returning Unit.
                if (!node.v) {
                    U0.L_2.a(node).b(node);
                }
                return Unit.INSTANCE;
            case 2:
                ((W0_2) obj).H();
                return Unit.INSTANCE;
            case 3:
                return AndroidAdQualityVersionDataSource.b((ClassNotFoundException) obj);
            default:
                return ComponentActivity.g((ComponentActivity) obj);
        }
    }
}
