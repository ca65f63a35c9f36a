/*
 * Adapts a view click listener to a one-argument Kotlin function. On every click it hands the
 * stored function and the clicked view to uf0.a.
 */
package app.dispatch;

import android.view.View;

import kotlin.jvm.functions.Function1;

import yads.mt2;
import yads.uf0;

public final class ClickForwarder implements View.OnClickListener {
    public final Function1 callback;

    public ClickForwarder(mt2 mt2) {
        this.callback = mt2;
    }

    @Override
    public final void onClick(View view) {
        uf0.a(callback, view);
    }
}
