/*
 * Calls ChromaKeyPanelKt.ChromaKeyPanel with the captured config, the change and click callbacks
 * and the modifier, plus the composer it is handed.
 */
package app.editor.panel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.talnedor.ui2.ChromaKeyConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShapeContentLambda implements Function2 {
    /**
     * style holds a ChromaKeyConfig, not a drawing style, and is handed to ChromaKeyPanel as its
     * first argument.
     */
    public final ChromaKeyConfig style;
    public final Function1 onChange;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;

    public ShapeContentLambda(ChromaKeyConfig chromaKeyConfig, Function1 function1, Function0 function0, androidx.compose.ui.Modifier modifier, int i) {
        this.style = chromaKeyConfig;
        this.onChange = function1;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // obj2 is only unboxed. ChromaKeyPanel always receives RecomposeScopeImplKt.updateChangedFlags(385), whatever arrived.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        // The four captured references are final, so every invoke passes the same objects that
        // were given to the constructor.
        ChromaKeyPanelKt.ChromaKeyPanel(style, onChange, onClick, modifier, composable, changedFlags);
        return Unit.INSTANCE;
    }
}
