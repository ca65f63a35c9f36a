/*
 * Defers a vg3.b call on a Context, registry and callback captured at construction. Nothing is
 * cached, so each invoke calls it again.
 */
package app.dispatch;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import yads.g60;
import yads.ik4;
import yads.vg3;
import yads.zr5;

public final class ContextServiceProvider implements Function0 {
    public final Context context;
    public final ik4 registry;
    public final g60 callback;

    /**
     * The parameter is a zr5 but is stored in an ik4 field, so zr5 must stay assignable to ik4.
     */
    public ContextServiceProvider(
            Context context, zr5 registry,
            g60 callback) {
        this.context = context;
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return vg3.b(context, registry, callback);
    }
}
