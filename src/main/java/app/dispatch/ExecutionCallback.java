/*
 * Pairs an owner with an item collection and serves two callbacks: execute passes the items to the
 * owner's field c, and invoke hands owner, items and argument to a static helper.
 */
package app.dispatch;

import java.util.List;

import yads.d03;
import yads.ie_2;
import yads.nh0;

public final class ExecutionCallback implements d03, l6.a_2.a_3 {
    public final Object owner;
    public final Iterable items;

    public ExecutionCallback(Iterable items, Object owner) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object execute() {
        j6.n_2 context = (j6.n_2) owner;
        Iterable items = this.items;
        context.c.M0(items);
        // execute always yields null, so callers get no result from it.
        return null;
    }

    @Override
    public final void invoke(Object it) {
        // The items must be a List here, although the constructor accepts any Iterable.
        nh0.a((yads.ge) owner, (List) items, (ie_2) it);
    }
}
