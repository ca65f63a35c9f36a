/*
 * Runs one of two actions picked by kind. Kind 0 restarts a category search on the view model. Any
 * other kind sends a color built from the shared state to a callback and then sets a flag state to
 * false. The constructor takes state before first and second, which differs from the field order.
 */
package app.clips.category;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import app.compose.ComposeFromJava;
import app.compose.PackedValues;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchSubmitAction implements Function0 {

    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ MutableState state;
    public final /* synthetic */ Object second;

    public SearchSubmitAction(int i, MutableState state, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.state = state;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                SearchViewModel searchViewModel = (SearchViewModel) this.second;
                // Nothing happens while isLoading reports true for state, when str is null, or
                // when recent searches are non-empty.
                if (!CategoryContentKt.isLoading(this.state)) {
                    if ((str != null) && searchViewModel.getRecentSearches().isEmpty()) {
                        // getPageIndex() must return a MutableIntState, or the cast throws
                        // ClassCastException. The index is set to 1 and the cache is cleared
                        // before getSearchByCategory runs, in that order.
                        MutableIntState pageIndexState = (MutableIntState) searchViewModel.getPageIndex();
                        pageIndexState.setIntValue(1);
                        searchViewModel.clearCache();
                        searchViewModel.getSearchByCategory(str);
                    }
                }
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) this.first;
                MutableState mutableState = (MutableState) this.second;
                // The callback gets a new Color built from the current value's packed color, and only
                // then is second set to false.
                function1.invoke(ComposeFromJava.color(PackedValues.packedColor(this.state.getValue())));
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
