/*
 * Acts on a sheet's current O3_2 state when invoked. One state calls onHidden directly; any other
 * starts F1_2 or G1_2 in scope through Re.h_2.c.
 */
package app.material;

import androidx.compose.runtime.y1_2;

import app.material.F1_2;
import app.material.G1_2;
import app.material.N3_2;
import app.material.O3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetStateHandler implements Function0 {
    public final N3_2 sheet;
    public final Function0 onHidden;
    public final Re.I_2 scope;

    public SheetStateHandler(Re.I_2 scope, N3_2 sheet, Function0 onHidden) {
        this.sheet = sheet;
        this.onHidden = onHidden;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        N3_2 sheetState = sheet;
        int ordinal = ((O3_2) ((y1_2) sheetState.d.g).getValue()).ordinal();
        // By ordinal: 1 runs onHidden, 2 starts F1_2, and 0 or any ordinal above 2 starts G1_2.
        if (ordinal != 1) {
            Re.I_2 coroutineScope = scope;
            if (ordinal != 2) {
                Re.h_2.c(coroutineScope, null, null, new G1_2(sheetState, null), 3);
            } else {
                Re.h_2.c(coroutineScope, null, null, new F1_2(sheetState, null), 3);
            }
        } else {
            onHidden.invoke();
        }
        return Unit.INSTANCE;
    }
}
