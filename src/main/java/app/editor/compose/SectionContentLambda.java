/*
 * Replays a TextToolbarKt.ToolbarPanel call for the captured label, state and content lambda,
 * drawing through the Composer given as the first argument.
 */
package app.editor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final String label;
    public final MutableState state;
    public final Function0 content;
    public final int changedFlags;

    public SectionContentLambda(String label, MutableState state, Function0 content, int changedFlags) {
        this.label = label;
        this.state = state;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object composer) {
        // This one keeps the caller's changedFlags and only ORs in bit 0, unlike the lambdas that
        // pass the constant 1, so 4 becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ((Integer) composer).intValue();
        TextToolbarKt.ToolbarPanel(label, state, content, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
