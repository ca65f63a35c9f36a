/*
 * Zero-argument function whose kind selects one of five actions on a single captured target. These
 * are two static delegations, running a wrapped Function0, a selection update on a C0_2 manager,
 * and a read of a packed long held in Compose mutable state.
 */
package app.dispatch;

import com.google.android.gms.internal.ads.jD;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import k1.H_2;
import p1.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;

public final class DeferredTextThunk implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredTextThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.i((bx2) this.target);
            case 1:
                ((Function0) this.target).invoke();
                // The wrapped function's own result is dropped and Unit returned in its place.
                return Unit.INSTANCE;
            case 2:
                app.ui2.C0_2 manager = (app.ui2.C0_2) this.target;
                // Passes 0 and the length of the manager's current text, taken from p().a, so the
                // result is built over the whole text.
                H_2 selectedValue = app.ui2.C0_2.g(manager.p().a, jD.a(0, manager.p().a.c.length()));
                // The callback receives the new value before the manager's w and u fields are
                // updated.
                manager.c.invoke(selectedValue);
                // The same long, the value's b, feeds both w and u, so the two stay consistent
                // after this step.
                long j = selectedValue.b;
                manager.w = new e1.y0_2(j);
                manager.u = H_2.a(manager.u, null, j, 5);
                manager.j(true);
                return Unit.INSTANCE;
            case 3:
                return ServiceProvider.p1((ServicesRegistry) this.target);
            default:
                d_2 holder = (d_2) this.target;
                androidx.compose.runtime.s0_2 mutableState = holder.d;
                // 9205357640488583168L is the packed "unspecified" value
                if (((C0.j_2) ((androidx.compose.runtime.y1_2) mutableState).getValue()).a == 9205357640488583168L || C0.j_2.e(((C0.j_2) ((androidx.compose.runtime.y1_2) mutableState).getValue()).a)) {
                    // Returns null when the packed long equals the unspecified marker or when the
                    // static check on it is true; holder.b is called only if both tests fail.
                    return null;
                }
                // Reads the state a third time; the conversion gets the same long that passed the
                // checks only if the state is unchanged in between.
                return holder.b.b(((C0.j_2) ((androidx.compose.runtime.y1_2) mutableState).getValue()).a);
        }
    }
}
