/*
 * When invoked with a Composer, calls RecentSearchNode.RecentItem again with the captured item,
 * query state, visibility state and view model, then returns Unit.
 */
package app.search.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.models.RecentItem;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecentItemsRenderer implements Function2 {
    public final RecentSearchNode handler;
    public final RecentItem item;
    public final MutableState queryState;
    public final MutableState visibleState;
    public final SearchViewModel viewModel;

    public RecentItemsRenderer(RecentSearchNode handler, RecentItem item, MutableState queryState, MutableState visibleState, SearchViewModel viewModel, int flags) {
        this.handler = handler;
        this.item = item;
        this.queryState = queryState;
        this.visibleState = visibleState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composable = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Unlike the renderers built on changedFlags, the flags here come from the constant 433
        // passed through updateChangedFlags. As a result, every invocation replays RecentItem with
        // the same flags, and neither the incoming changed value nor the constructor's flags
        // affect them.
        int flags = RecomposeScopeImplKt.updateChangedFlags(433);
        handler.RecentItem(item, queryState, visibleState, viewModel, composable, flags);
        return Unit.INSTANCE;
    }
}
