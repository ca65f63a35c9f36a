/*
 * When invoked with a Composer, calls RootSearchNode's Content again with the modifier and changed
 * flags captured at creation, so every call replays the same arguments and returns Unit.
 */
package app.search.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final RootSearchNode screen;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public ContentRenderer(RootSearchNode searchComposables, androidx.compose.ui.Modifier modifier2, int changedFlags) {
        this.screen = searchComposables;
        this.modifier = modifier2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composable = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The flags come only from the captured changedFlags with bit 0 OR-ed in before
        // updateChangedFlags, so 4 becomes 5 and 5 stays 5; the changed Integer passed in does not
        // reach Content.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RootSearchNode searchComposables = this.screen;
        androidx.compose.ui.Modifier modifier2 = this.modifier;
        searchComposables.Content(modifier2, composable, flags);
        return Unit.INSTANCE;
    }
}
