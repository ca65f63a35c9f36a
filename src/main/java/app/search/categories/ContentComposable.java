/*
 * Function2 that re-invokes SearchAudiosNode.Content with the node, modifier and changed value
 * captured at construction. Each call casts its first argument to Composer and rebuilds the flags
 * from changed, so repeat calls pass the same modifier and flags.
 */
package app.search.categories;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final SearchAudiosNode node;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ContentComposable(SearchAudiosNode searchAudiosNode, androidx.compose.ui.Modifier modifier, int i) {
        this.node = searchAudiosNode;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is ignored. 1 is ORed into the stored changed flags before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        androidx.compose.ui.Modifier modifier2 = this.modifier;
        // The stored modifier goes through unchanged; only the Composer differs between calls.
        this.node.Content(modifier2, composer, flags);
        return Unit.INSTANCE;
    }
}
