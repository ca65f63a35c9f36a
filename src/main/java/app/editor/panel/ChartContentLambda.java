/*
 * Calls ToolsKt.ToolSection with the seven values captured at construction, the composer it is
 * handed and a fixed flag value.
 */
package app.editor.panel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.talnedor.ui2.DrawTool;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChartContentLambda implements Function2 {
    public final DrawTool style;
    public final float size$;
    public final List items;
    public final List values$;
    public final Function1 onChange$;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick$;

    public ChartContentLambda(DrawTool drawTool, float f, List list, List list2, Function1 function1, androidx.compose.ui.Modifier modifier, Function0 function0, int i) {
        this.style = drawTool;
        this.size$ = f;
        this.items = list;
        this.values$ = list2;
        this.onChange$ = function1;
        this.modifier = modifier;
        this.onClick$ = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The fixed flags RecomposeScopeImplKt.updateChangedFlags(1572871) are sent whatever arrives in obj2. The Integer is only
        // unboxed, so null throws.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1572871);
        // The arguments go through in constructor order: style, size$, items, values$, onChange$,
        // modifier and onClick$, then the composer and the flags. The fields are final, so every
        // invoke passes the same captured objects.
        ToolsKt.ToolSection(style, size$, items, values$, onChange$, modifier, onClick$, composable, changedFlags);
        return Unit.INSTANCE;
    }
}
