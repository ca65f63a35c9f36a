package app.search.compose;

import androidx.compose.runtime.s0_2;

import app.models.RecentItem;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles a click on a recent-search entry. It puts the entry's name into the query field and
 * submits it as a search.
 */
public final class RecentItemClickAction implements Function0 {
    public final s0_2 queryState;
    public final RecentItem item;
    public final RecentSearchNode handler;
    public final s0_2 visibleState;
    public final SearchViewModel viewModel;

    public RecentItemClickAction(s0_2 queryState, RecentItem item, RecentSearchNode handler, s0_2 visibleState, SearchViewModel viewModel) {
        this.queryState = queryState;
        this.item = item;
        this.handler = handler;
        this.visibleState = visibleState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        String name = item.name;
        if (name == null) {
            // A missing name becomes an empty query instead of null.
            name = "";
        }
        queryState.setValue(name);
        // The query is read back from the state rather than taken from name, so the value the
        // state holds after the write is what gets submitted.
        String query = (String) queryState.getValue();
        // "RecentItemClicked" labels where this submission came from.
        handler.onSearchSubmitted("RecentItemClicked", visibleState, viewModel, query);
        return Unit.INSTANCE;
    }
}
