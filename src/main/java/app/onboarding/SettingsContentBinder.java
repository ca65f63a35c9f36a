/*
 * Recomposition callback for QuestionNode.Content that calls it again with the captured modifier
 * and the runtime's composer.
 */
package app.onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class SettingsContentBinder implements Function2 {
    public final Modifier content;
    /**
     * These are the original call's flags. They are reused on each run, and the Integer passed to
     * invoke is not used in building them.
     */
    public final int changedFlags;
    public final QuestionNode owner;

    public SettingsContentBinder(QuestionNode questionOptionsNode, Modifier modifier2, int i) {
        this.owner = questionOptionsNode;
        this.content = modifier2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set before updateChangedFlags. The second argument is only unboxed, so a null there
        // throws.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The owner draws again with the same modifier it was first given.
        owner.Content(this.content, composable, updatedFlags);
        return Unit.INSTANCE;
    }
}
