package app.editor.panel;

import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final int n;
    public final boolean isActive;
    public final Function0 onClick;

    public ToggleContentLambda(int i, int flags, Function0 function0, boolean z) {
        this.n = i;
        this.isActive = z;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        int changedFlags = R0_2.a(1);
        // colorSwatch takes n and the flags before the composer, and onClick before isActive,
        // unlike the field order. The flags are always R0_2.a(1).
        OptionPicker.colorSwatch(n, changedFlags, composable, onClick, isActive);
        return Unit.INSTANCE;
    }
}
