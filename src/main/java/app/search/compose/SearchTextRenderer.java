/*
 * When invoked with a Composer, calls RecentSearchNode.ShowMessage again with the captured message
 * text and enabled flag, then returns Unit.
 */
package app.search.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchTextRenderer implements Function2 {
    public final RecentSearchNode handler;
    public final String text;
    public final boolean enabled;
    public final int changedFlags;

    public SearchTextRenderer(RecentSearchNode recentSearchNode, String str, boolean enabled, int changedFlags) {
        this.handler = recentSearchNode;
        this.text = str;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composable = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The replayed flags are the captured changedFlags with bit 0 set, so 4 becomes 5, passed
        // through updateChangedFlags. The text and enabled flag reach ShowMessage exactly as
        // captured.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RecentSearchNode recentSearchNode = this.handler;
        String str = this.text;
        boolean enabled = this.enabled;
        recentSearchNode.ShowMessage(str, enabled, composable, flags);
        return Unit.INSTANCE;
    }
}
