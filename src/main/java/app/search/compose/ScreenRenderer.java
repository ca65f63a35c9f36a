/*
 * When invoked with a Composer, calls SearchComposables.SearchBar again with the UI state, enabled
 * flag, click callback and changed flags captured at creation, then returns Unit. Each invocation
 * redraws the bar from the same inputs, so new values need a new ScreenRenderer.
 */
package app.search.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final SearchComposables screen;
    public final SearchComposables.SearchUiState state;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    public ScreenRenderer(SearchComposables searchComposables, SearchComposables.SearchUiState searchUiState, boolean enabled, Function0 function0, int changedFlags) {
        this.screen = searchComposables;
        this.state = searchUiState;
        this.enabled = enabled;
        this.onClick = function0;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composable = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Only the captured flags feed the result: bit 0 is OR-ed in before updateChangedFlags, so
        // 8 becomes 9. The fields are then read into locals in the order SearchBar takes them.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SearchComposables searchComposables = this.screen;
        SearchComposables.SearchUiState searchUiState = this.state;
        boolean enabled = this.enabled;
        Function0 function0 = this.onClick;
        searchComposables.SearchBar(searchUiState, enabled, function0, composable, flags);
        return Unit.INSTANCE;
    }
}
