/*
 * Stores a context, config, store and reporter for a bn2 implementation and adds no behaviour; the
 * store arrives typed as zr5 and is kept as ik4.
 */
package app.dispatch;

import android.content.Context;

import yads.bn2;
import yads.ik4;
import yads.n70;
import yads.o60;
import yads.zr5;

public final class ContextBinding implements bn2 {
    public final Context context;
    public final n70 config;
    public final ik4 store;
    public final o60 reporter;

    public ContextBinding(Context context, zr5 store, o60 reporter, n70 config) {
        this.context = context;
        this.store = store;
        this.reporter = reporter;
        this.config = config;
    }
}
