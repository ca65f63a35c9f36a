/*
 * Compose restart lambda: the runtime calls it with a Composer and an Integer of changed flags,
 * and it runs AiNewBottomSheetLayout again with the position, template, allowed flag, state and
 * onAction captured when it was built, plus the Composer it was handed.
 */
package ai.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.remote.templates.MiniTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition entry: calls AiNewBottomSheetLayout with the captured arguments.
public final class TemplateContentRenderer implements Function2 {
    public final int position;
    public final MiniTemplate template;
    public final boolean allowed;
    public final MutableState state;
    /**
     * Forwarded to AiNewBottomSheetLayout unchanged; this class never calls it.
     */
    public final Function1 onAction;
    public final int flags;

    public TemplateContentRenderer(
            int position,
            MiniTemplate miniTemplate,
            boolean allowed,
            MutableState state,
            Function1 onAction,
            int flags) {
        this.position = position;
        this.template = miniTemplate;
        this.allowed = allowed;
        this.state = state;
        this.onAction = onAction;
        this.flags = flags;
    }

    /**
     * The incoming changed value is unboxed but ignored; the captured flags with bit 0 set go
     * through updateChangedFlags.
     */
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // For example, captured flags 6 become 6 | 1 = 7 before updateChangedFlags runs, while
        // flags that are already odd, such as 7, stay 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AiNewDetailsBottomSheetKt.AiNewBottomSheetLayout(position, template, allowed, state, onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
