/*
 * kind picks the behaviour of this Function1. Kind 0 forwards an Exception to t61.b. Kind 1 walks
 * a list of N.k_2 records and feeds each record's A0_2 items, with their offsets, to a layout
 * scope. Kind 2 reads a float from a state holder and passes it to d0 on the argument. Any other
 * kind percent-encodes one byte into a StringBuilder.
 */
package app.dispatch;

import androidx.compose.ui.layout.A0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import yads.t61;

public final class TransformFunction implements Function1 {
    public final int kind;
    public final Object target;

    public TransformFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return t61.b((Function2) this.target, (Exception) value);
            case 1:
                ArrayList placeablesInfo = (ArrayList) this.target;
                A0_2.a_2 scope = (A0_2.a_2) value;
                // The size is read once before the loop, so the list must not change while the
                // loop runs.
                int size = placeablesInfo.size() + 0;
                for (int i = 0; i < size; i++) {
                    N.k_2 info = (N.k_2) placeablesInfo.get(i);
                    List<A0_2> tr = info.b;
                    boolean reverse = info.h;
                    // A record whose l is still Integer.MIN_VALUE counts as unpositioned and is
                    // reported through J.d_2.a.
                    if (info.l == Integer.MIN_VALUE) {
                        J.d_2.a("position() should be called first");
                    }
                    int size2 = tr.size() + 0;
                    for (int i2 = 0; i2 < size2; i2++) {
                        // Item i2 takes j[2*i2] as the high 32 bits and j[2*i2+1], masked, as the
                        // low 32 bits. The mask stops a negative y from sign-extending over x. For
                        // example, x=3 and y=-1 pack to 0x00000003FFFFFFFF before being combined
                        // with info.c.
                        A0_2 placeable = tr.get(i2);
                        // Offsets are stored as x/y int pairs and packed into one long.
                        long offset = t1.l_2.d((((long) info.j[i2 * 2]) << 32) | (((long) info.j[(i2 * 2) + 1]) & 4294967295L), info.c);
                        // reverse decides, for every item in the record, whether A0_2.a_2.u or
                        // A0_2.a_2.r is used.
                        if (reverse) {
                            A0_2.a_2.u(scope, placeable, offset);
                        } else {
                            A0_2.a_2.r(scope, placeable, offset);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // The state is read on every call, so the latest value is used. It must hold a
                // Number.
                androidx.compose.runtime.L1_2 alpha = (androidx.compose.runtime.L1_2) this.target;
                ((D0.O_2) value).d0(((Number) alpha.getValue()).floatValue());
                return Unit.INSTANCE;
            default:
                StringBuilder sb = (StringBuilder) this.target;
                byte byteValue = ((Byte) value).byteValue();
                // Space becomes %20; bytes outside the allowed sets are percent-encoded.
                if (byteValue == 32) {
                    sb.append("%20");
                } else if (ud.c_2.a.contains(Byte.valueOf(byteValue)) || ud.c_2.d.contains(Byte.valueOf(byteValue))) {
                    sb.append((char) byteValue);
                } else {
                    // Any other byte is passed to ud.c_2.g, and its result is appended as is.
                    sb.append(ud.c_2.g(byteValue));
                }
                return Unit.INSTANCE;
        }
    }
}
