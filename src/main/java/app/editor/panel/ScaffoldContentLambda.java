/*
 * Calls BrushToolbarKt.BrushToolbar with the ten values captured at construction, the composer it
 * is handed, fixed flags and a trailing literal 0.
 */
package app.editor.panel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.talnedor.ui2.DrawTool;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda implements Function2 {
    public final DrawTool style;
    public final float size$;
    public final boolean isErasing$;
    public final boolean isDraw$;
    public final Function1 onColorChange$;
    public final Function1 onSizeChange$;
    public final Function0 onToggleMode$;
    public final Function0 onEraseAll$;
    public final Function0 onUndo$;
    public final androidx.compose.ui.Modifier modifier;

    public ScaffoldContentLambda(DrawTool drawTool, float f, boolean z, boolean z2, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function0 function03, androidx.compose.ui.Modifier modifier, int i) {
        this.style = drawTool;
        this.size$ = f;
        this.isErasing$ = z;
        this.isDraw$ = z2;
        // Two Function1 callbacks come first, onColorChange$ and then onSizeChange$, followed by
        // three Function0 callbacks for toggle, erase-all and undo. Swapping two of the same type
        // still compiles, so the order has to be kept by hand.
        this.onColorChange$ = function1;
        this.onSizeChange$ = function12;
        this.onToggleMode$ = function0;
        this.onEraseAll$ = function02;
        this.onUndo$ = function03;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is only unboxed, so null throws NullPointerException. The flags
        // passed on are always RecomposeScopeImplKt.updateChangedFlags(1), whatever arrives in obj2.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments follow field order. The literal 0 after the flags is the same on every
        // call, and the final fields mean each invoke passes the objects given to the constructor.
        BrushToolbarKt.BrushToolbar(style, size$, isErasing$, isDraw$, onColorChange$, onSizeChange$, onToggleMode$, onEraseAll$, onUndo$, modifier, composable, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
