/*
 * Adapts the static xa3.a into a one-argument Kotlin function. Six collaborators are captured once
 * at construction, and each call passes them with its argument, cast to ge3, to xa3.a, whose
 * result is returned unchanged.
 */
package app.dispatch;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import yads.ge3;
import yads.ik4;
import yads.jm3;
import yads.xa3;
import yads.zr5;

public final class AdLoaderFunction implements Function1 {
    public final xa3 handler;
    public final Context context;
    public final ik4 store;
    public final jm3 factory;
    public final yads.w7_2 repository;
    public final yads.w8_2 dataSource;

    /**
     * The store arrives as a zr5 but is kept in an ik4 field, so zr5 must be assignable to ik4.
     */
    public AdLoaderFunction(Context context, yads.w8_2 dataSource, zr5 store, jm3 factory, yads.w7_2 repository, xa3 handler) {
        this.context = context;
        this.dataSource = dataSource;
        this.store = store;
        this.factory = factory;
        this.repository = repository;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        return xa3.a(this.context, this.dataSource, this.store, this.factory, this.repository, this.handler, (ge3) obj);
    }
}
