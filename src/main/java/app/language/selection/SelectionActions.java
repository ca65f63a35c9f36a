package app.language.selection;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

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
                MutableState firstState = (MutableState) this.first;
                MutableState secondState = (MutableState) this.second;
                // Both states are set to TRUE, first before second.
                firstState.setValue(Boolean.TRUE);
                secondState.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                TooltipState materialSheetState = (TooltipState) this.second;
                // TRUE is returned right after launch, unlike the Unit of the other kinds.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> materialSheetState.show(MutatePriority.Default, continuation));
                return Boolean.TRUE;
            // Passes the fixed string "None" together with the float value of second.
            default:
                ((Function2) this.first).invoke("None", ((MutableFloatState) this.second).getFloatValue());
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
