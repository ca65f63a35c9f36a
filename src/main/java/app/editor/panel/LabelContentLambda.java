/*
 * Calls BrushToolbarKt.ToolButton with an icon, a label, an active state and a click action
 * captured at construction, plus the composer it is handed and flags derived from the stored int.
 */
package app.editor.panel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelContentLambda implements Function2 {
    /**
     * title holds the ImageVector and is passed as ToolButton's first argument, ahead of the
     * String label.
     */
    public final androidx.compose.ui.graphics.vector.ImageVector title;
    public final String label;
    public final boolean isActive;
    public final Function0 onClick;
    public final int flags$iv;

    public LabelContentLambda(androidx.compose.ui.graphics.vector.ImageVector imageVector, String str, boolean z, Function0 function0, int i) {
        this.title = imageVector;
        this.label = str;
        this.isActive = z;
        this.onClick = function0;
        // flags$iv is read again on each invoke, so every call sends the same adjusted value.
        this.flags$iv = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on, e.g. stored flags 6 are sent as RecomposeScopeImplKt.updateChangedFlags(7). obj2 itself never
        // contributes.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags$iv | 1);
        BrushToolbarKt.ToolButton(title, label, isActive, onClick, composable, changedFlags);
        return Unit.INSTANCE;
    }
}
