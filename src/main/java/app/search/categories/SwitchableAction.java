/*
 * Function0 whose kind chooses the action on target: kind 0 resets paging and re-applies the
 * search text on a SearchViewModel, and any other kind returns ValueSource.Item.value().
 */
package app.search.categories;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel;

import source.ValueSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableAction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchableAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        // kind picks which of the merged callbacks runs
        switch (i) {
            case 0:
                SearchViewModel searchViewModel = (SearchViewModel) obj;
                // The page index goes back to 1 and the cache is cleared before the typed text is
                // set, so the new text is applied after the reset.
                searchViewModel.getPageIndex().setIntValue(1);
                searchViewModel.clearCache();
                searchViewModel.setSearchTypedText((String) searchViewModel.getSearchText().getValue());
                return Unit.INSTANCE;
            default:
                // target must be a ValueSource.Item here, otherwise the cast throws
                // ClassCastException.
                return ((ValueSource.Item) obj).value();
        }
    }
}
