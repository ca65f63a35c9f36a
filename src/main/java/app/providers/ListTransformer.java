/*
 * Adapts B_2.d into a one-argument function by binding the entry and owner given at construction
 * and casting the incoming argument to List.
 */
package app.providers;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListTransformer implements Function1 {
    public final E_2.c_2 entry;
    public final B_2 owner;

    public ListTransformer(E_2.c_2 entry, B_2 owner) {
        this.entry = entry;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return B_2.d(this.entry, this.owner, (List) obj);
    }
}
