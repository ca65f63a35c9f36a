package app.editor.panel;

import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelContentLambda implements Function2 {
    public final I0.d_2 title;
    public final String label;
    public final boolean isActive;
    public final Function0 onClick;
    public final int flags$iv;

    public LabelContentLambda(I0.d_2 imageVector, String str, boolean z, Function0 function0, int i) {
        this.title = imageVector;
        this.label = str;
        this.isActive = z;
        this.onClick = function0;
        // Kept because invoke ORs it with 1 before forwarding.
        this.flags$iv = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on, e.g. stored flags 6 are sent as R0_2.a(7). obj2 itself never
        // contributes.
        int changedFlags = R0_2.a(flags$iv | 1);
        BrushToolbarKt.ToolButton(title, label, isActive, onClick, composable, changedFlags);
        return Unit.INSTANCE;
    }
}
