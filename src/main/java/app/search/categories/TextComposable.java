/*
 * Function2 that re-renders a category header: each invoke passes the stored title and action, the
 * Composer from its first argument and freshly built flags to SearchCategoriesNode.CategoryHeader,
 * then returns Unit.
 */
package app.search.categories;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final SearchCategoriesNode node;
    public final String title;
    public final Function0 action;

    public TextComposable(SearchCategoriesNode searchCategoriesNode, String str, Function0 function0, int i) {
        this.node = searchCategoriesNode;
        this.title = str;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever Integer arrives, along with the stored title and
        // action.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        String str = this.title;
        // title and action are fixed at construction, so every invocation passes the same text and
        // the same callback.
        this.node.CategoryHeader(str, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
