/*
 * Calls ChromaKeyPanelKt.SliderRow with the captured text, size$ and onChange$, the composer it is
 * handed and fixed flags.
 */
package app.editor.panel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextSizeContentLambda implements Function2 {
    public final String text;
    public final float size$;
    public final Function1 onChange$;

    public TextSizeContentLambda(String str, float f, Function1 function1, int i) {
        this.text = str;
        this.size$ = f;
        this.onChange$ = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The fixed flags RecomposeScopeImplKt.updateChangedFlags(7) are sent whatever the composer passes. obj2 is only unboxed,
        // so null throws NullPointerException.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        // size$ is fixed at construction, so each invoke shows the same value; a different size
        // needs a new instance of this class.
        ChromaKeyPanelKt.SliderRow(text, size$, onChange$, composable, changedFlags);
        return Unit.INSTANCE;
    }
}
