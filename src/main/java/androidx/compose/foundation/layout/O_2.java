/*
 * Function2 picked by b. Kind 0 runs the content lambda held in c with b0_2.a as its first
 * argument. Any other kind calls c with a saver scope and a value, then flattens the Map it
 * returns into a list of alternating keys and values.
 */
package androidx.compose.foundation.layout;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class O_2 implements Function2 {
    public final int b;
    public final Function2 c;

    public O_2(int kind, Function2 function) {
        this.b = kind;
        this.c = function;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.b) {
            case 0: {
                r0.v_2 content = (r0.v_2) this.c;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) first;
                int changed = (Integer) second;
                // Content runs only when composer.A returns true for bit 0 of changed and the test
                // that the low two bits differ from 2. For changed = 2 that test is false, and
                // otherwise composer.k() is called.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    Integer contentChanged = 6;
                    content.invoke(b0_2.a, composer, contentChanged);
                } else {
                    composer.k();
                }
                return Unit.INSTANCE;
            }
            default: {
                u0.s_2 saverScope = (u0.s_2) first;
                ArrayList list = new ArrayList<>();
                // c must return a Map or the cast fails. Each entry adds its key and then its
                // value in iteration order, so a 3-entry map gives a 6-element list and an empty
                // map an empty list.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.c.invoke(saverScope, second)).entrySet()) {
                    list.add(entry.getKey());
                    list.add(entry.getValue());
                }
                return list;
            }
        }
    }
}
