/*
 * Four-way Function1 chosen by b, with c and d holding that branch's captured values. Kind 0
 * records a measured placeable and its size on a V_2. Kind 1 hands a float to a
 * ScrollSelectedItemsSuspend started through Re.h_2.c. Kind 2 draws an item with a color from a
 * provider. Any other kind stores a Boolean in state and then forwards it to a callback.
 */
package androidx.compose.foundation.layout;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.ScrollSelectedItemsSuspend;

import h0.b5_2$a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class T_2 implements Function1 {

    public final int b;

    public final Object c;

    public final Object d;

    public T_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.b) {
            case 0: {
                V_2 target = (V_2) this.c;
                X_2 measurer = (Y_2) this.d;
                androidx.compose.ui.layout.A0_2 placeable = (androidx.compose.ui.layout.A0_2) value;
                int width;
                int height;
                // A null placeable gives a 0 by 0 size, so f is still replaced and c becomes null.
                // Otherwise width and height come from the measurer's i and g and are packed by
                // z.h_2.a.
                if (placeable != null) {
                    width = measurer.i(placeable);
                    height = measurer.g(placeable);
                } else {
                    width = 0;
                    height = 0;
                }
                long packedSize = z.h_2.a(width, height);
                target.f = new z.h_2(packedSize);
                target.c = placeable;
                return Unit.INSTANCE;
            }
            case 1: {
                Re.I_2 scope = (Re.I_2) this.c;
                L.Q_2 listState = (L.Q_2) this.d;
                float floatValue = (Float) value;
                // The list state and the float go into a new ScrollSelectedItemsSuspend, which is
                // passed to Re.h_2.c together with scope.
                Re.h_2.c(scope, null, null, new ScrollSelectedItemsSuspend(listState, floatValue, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                D0.Y_2 drawItem = (D0.Y_2) this.c;
                b5_2$a colorProvider = (b5_2$a) this.d;
                // The color is read again from colorProvider.a() on every call, and value must be
                // an F0.e_2.
                D0.Z_2.a((F0.e_2) value, drawItem, colorProvider.a());
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.s0_2 state = (androidx.compose.runtime.s0_2) this.c;
                Function1 callback = (Function1) this.d;
                Boolean checked = (Boolean) value;
                checked.booleanValue();
                // state is set before callback runs, so the callback can already read the new
                // value from state.
                state.setValue(checked);
                callback.invoke(checked);
                return Unit.INSTANCE;
            }
        }
    }
}
