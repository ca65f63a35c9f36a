/*
 * When invoked with a Composer, calls RecentSearchNode.Content again with the captured modifier
 * and changed flags, then returns Unit.
 */
package app.search.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchScreenRenderer implements Function2 {
    public final RecentSearchNode handler;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public SearchScreenRenderer(RecentSearchNode recentSearchNode, androidx.compose.ui.Modifier modifier2, int changedFlags) {
        this.handler = recentSearchNode;
        this.modifier = modifier2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composable = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags, so 2 becomes 3. The
        // Integer passed as changedValue is unboxed but does not reach Content.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RecentSearchNode recentSearchNode = this.handler;
        androidx.compose.ui.Modifier modifier2 = this.modifier;
        recentSearchNode.Content(modifier2, composable, flags);
        return Unit.INSTANCE;
    }
}
