/*
 * Placement callback that runs a new Fl over items with kind 1 against the scope, holding scope.b
 * true only while that runs, then reads expandedState.
 */
package app.ui.lazy;

import Hg.Fl;

import androidx.compose.runtime.s0_2;
import androidx.compose.ui.layout.A0_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollStateUpdater implements Function1 {
    public final s0_2 expandedState;
    public final ArrayList items;

    public ScrollStateUpdater(s0_2 expandedState, ArrayList arrayList) {
        this.expandedState = expandedState;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        A0_2.a_2 scope = (A0_2.a_2) obj;
        Fl placer = new Fl(this.items, 1);
        scope.b = true;
        placer.invoke(scope);
        scope.b = false;
        // The value of expandedState is read after placement and the result is dropped.
        this.expandedState.getValue();
        return Unit.INSTANCE;
    }
}
