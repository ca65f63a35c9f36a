/*
 * Deferred factory: it keeps a Context, a config and options from construction and builds its
 * result only when invoked, by handing all three to one static method.
 */
package app.dispatch;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import yads.g60;
import yads.ik4;
import yads.vg3;
import yads.zr5;

public final class ServiceFactory implements Function0 {
    public final Context context;
    public final ik4 config;
    public final g60 options;

    public ServiceFactory(Context context, zr5 zr5Var, g60 g60Var) {
        this.context = context;
        this.config = zr5Var;
        this.options = g60Var;
    }

    @Override
    public final Object invoke() {
        return vg3.a(this.context, this.config, this.options);
    }
}
