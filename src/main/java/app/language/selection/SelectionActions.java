package app.language.selection;

import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.s0_2;

import app.layout2.LayoutAction;
import app.material.MaterialSheetState;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionActions implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    public SelectionActions(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Kind picks how first and second are cast; mismatched targets throw ClassCastException.
        switch (this.kind) {
            case 0:
                s0_2 firstState = (s0_2) this.first;
                s0_2 secondState = (s0_2) this.second;
                // Both states are set to TRUE, first before second.
                firstState.setValue(Boolean.TRUE);
                secondState.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                MaterialSheetState materialSheetState = (MaterialSheetState) this.second;
                // TRUE is returned right after launch, unlike the Unit of the other kinds.
                CoroutineBuilders.launch(coroutineScope, null, null, new LayoutAction(materialSheetState, null), 3);
                return Boolean.TRUE;
            // Passes the fixed string "None" together with the result of e() on second.
            default:
                ((Function2) this.first).invoke("None", ((p0_2) this.second).e());
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
