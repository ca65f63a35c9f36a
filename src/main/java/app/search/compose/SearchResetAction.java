/*
 * Reset callback for search. It casts the view model's pageIndex to w1_2 and calls a on it with 1,
 * then invokes the onReload callback held by the SearchComposables.
 */
package app.search.compose;

import androidx.compose.runtime.w1_2;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchResetAction implements Function0 {
    public final SearchViewModel viewModel;
    public final SearchComposables onReset;

    public SearchResetAction(SearchViewModel searchViewModel, SearchComposables searchComposables) {
        this.viewModel = searchViewModel;
        this.onReset = searchComposables;
    }

    @Override
    public final Object invoke() {
        SearchViewModel searchViewModel = this.viewModel;
        ((w1_2) searchViewModel.pageIndex).a(1);
        // onReload runs only after the pageIndex call has returned.
        this.onReset.onReload.invoke();
        return Unit.INSTANCE;
    }
}
