/*
 * Invokes an AboutContentNode's Content with the stored modifier and changed value. The composer
 * comes from the first invoke argument; the second argument is unboxed and ignored, so it must be
 * a non-null Integer.
 */
package onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class CardContent implements Function2 {
    public final AboutContentNode node;
    public final Modifier modifier;
    public final int changed;

    public CardContent(AboutContentNode node, Modifier modifier, int changed) {
        this.node = node;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed value gets bit 0 set before updateChangedFlags; for example, 2 becomes 3.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The caller's composer is passed straight through, so each call renders into whichever
        // composition invoked it.
        this.node.Content(this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
