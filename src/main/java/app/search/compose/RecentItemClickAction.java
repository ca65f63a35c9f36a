/*
 * Click handler for a recent search entry. It writes the item's name into the query state, reads
 * the query back and submits it through the RecentSearchNode. The visibility state and view model
 * go along with the submission, tagged with the source label RecentItemClicked.
 */
package app.search.compose;

import androidx.compose.runtime.MutableState;

import app.models.RecentItem;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecentItemClickAction implements Function0 {
    public final MutableState queryState;
    public final RecentItem item;
    public final RecentSearchNode handler;
    public final MutableState visibleState;
    public final SearchViewModel viewModel;

    public RecentItemClickAction(MutableState queryState, RecentItem item, RecentSearchNode handler, MutableState visibleState, SearchViewModel viewModel) {
        this.queryState = queryState;
        this.item = item;
        this.handler = handler;
        this.visibleState = visibleState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        String name = item.getName();
        // A null name becomes the empty string, so this path never writes null into the query
        // state.
        if (name == null) {
            name = "";
        }
        queryState.setValue(name);
        // The query is read back from queryState rather than taken from name, so the submission
        // uses whatever the state holds after the write.
        String query = (String) queryState.getValue();
        handler.onSearchSubmitted("RecentItemClicked", visibleState, viewModel, query);
        return Unit.INSTANCE;
    }
}
