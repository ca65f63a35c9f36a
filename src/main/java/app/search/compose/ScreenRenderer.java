package app.search.compose;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SearchBar. It keeps every argument of the original call so the call can be
 * replayed with the same state, enabled flag and click handler.
 */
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
        m_2 composable = (m_2) composerValue;
        ((Integer) changedValue).intValue();
        // OR with 1 sets bit 0: 0 becomes 1, and a value that is already odd stays the same.
        int flags = R0_2.a(this.changedFlags | 1);
        SearchComposables searchComposables = this.screen;
        SearchComposables.SearchUiState searchUiState = this.state;
        boolean enabled = this.enabled;
        Function0 function0 = this.onClick;
        searchComposables.SearchBar(searchUiState, enabled, function0, composable, flags);
        return Unit.a;
    }
}
