/*
 * When invoked with a Composer, calls SearchTemplatesNode's Content again with the captured
 * modifier and returns Unit.
 */
package app.search.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.search.categories.SearchTemplatesNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultsRenderer implements Function2 {
    public final SearchTemplatesNode results;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public ResultsRenderer(SearchTemplatesNode results, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.results = results;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composable = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The captured changedFlags get bit 0 set before updateChangedFlags, so 0 becomes 1 and 6
        // becomes 7. The changed value passed in plays no part in these flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        results.Content(modifier, composable, flags);
        return Unit.INSTANCE;
    }
}
