/*
 * Holds two captured values and a kind: kind 0 passes both and the argument to a static helper,
 * while other kinds treat them as a child list and a state, build pairs of child and optional
 * offset supplier, and place each child in the given layout scope.
 */
package app.dispatch;

import androidx.compose.ui.layout.A0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.j60;
import yads.lf3;
import yads.w94;

public final class IndexedMapperWithState implements Function1 {
    public final Object first;
    public final Object second;
    public final int kind;

    public IndexedMapperWithState(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0:
                return lf3.b((lf3) first, (j60) second, (w94) param);
            default:
                List childrens = (List) first;
                R.N0_2 state = (R.N0_2) second;
                A0_2.a_2 scope = (A0_2.a_2) param;
                // The helper gets the children and the state's field a and returns the pairs in
                // placement order.
                ArrayList astList = R.C_2.d(childrens, state.a);
                // A null pair list places nothing but still returns Unit.
                if (astList != null) {
                    int size = astList.size();
                    for (int i = 0; i < size; i++) {
                        Pair pair = (Pair) astList.get(i);
                        A0_2 child = (A0_2) pair.component1();
                        // The supplier runs only here, once per child, at placement time.
                        Function0 lazyTranslate = (Function0) pair.component2();
                        // a missing offset places the child at the origin
                        A0_2.a_2.i(scope, child, lazyTranslate != null ? ((t1.l_2) lazyTranslate.invoke()).a : 0L);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
