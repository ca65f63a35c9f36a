/*
 * Placement block that places every `LoopEntry` of the first list, then every entry of the second,
 * each with the same `reverse` flag. The scope's `b` field is true only while both loops run.
 * Afterwards the lambda reads the captured state and discards the value.
 */
package ui.lazy.layout;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.A0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ApplyPlaceablesLambda implements Function1 {

    public final MutableState state;
    public final ArrayList firstList;
    public final List secondList;
    public final boolean reverse;

    public ApplyPlaceablesLambda(
            MutableState mutableState,
            ArrayList arrayList,
            List list,
            boolean reverse
    ) {
        super();
        state = mutableState;
        firstList = arrayList;
        secondList = list;
        this.reverse = reverse;
    }

    @Override
    public Object invoke(Object obj) {
        final A0_2.a_2 scope = (A0_2.a_2) obj;

        scope.b = true;

        ArrayList first = firstList;
        int size = first.size();
        // Each size is read once before its loop. Every element must be a `LoopEntry`, or the cast
        // fails.
        for (int i = 0; i < size; i++) {
            ((LoopEntry) first.get(i)).place(
                    scope,
                    reverse);
        }
        List second = secondList;
        int size2 = second.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ((LoopEntry) second.get(i2)).place(
                    scope,
                    reverse);
        }

        scope.b = false;
        // The value is unused. The read is recorded by any snapshot read observer active while
        // this block runs.
        state.getValue();
        return Unit.INSTANCE;
    }
}
