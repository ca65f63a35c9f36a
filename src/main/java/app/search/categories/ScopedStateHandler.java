/*
 * Function1 that turns each Float it receives into a SearchTemplatesNode.ScrollToStartCoroutine
 * built from the stored gridState. It then hands that object to Re.h_2.c together with the stored
 * scope, two nulls and 3.
 */
package app.search.categories;

import M.c0_2;

import Re.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopedStateHandler implements Function1 {
    public final I_2 scope;
    public final c0_2 gridState;

    public ScopedStateHandler(I_2 coroutineScope, c0_2 gridState) {
        this.scope = coroutineScope;
        this.gridState = gridState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Auto-unboxing means a null argument throws NullPointerException before anything is
        // created.
        float fFloatValue = (Float) obj;
        SearchTemplatesNode.ScrollToStartCoroutine scrollToStartCoroutine = new SearchTemplatesNode.ScrollToStartCoroutine(this.gridState, fFloatValue, null);
        Re.h_2.c(this.scope, null, null, scrollToStartCoroutine, 3);
        return Unit.INSTANCE;
    }
}
